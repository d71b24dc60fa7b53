package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

/**
 * Encoder declaring fields options, eventType and errorCode with tags 1, 2 and 3.
 */
public final class OptionsEventEncoder implements ObjectEncoder {
    public static final OptionsEventEncoder INSTANCE = new OptionsEventEncoder();

    // Field descriptors with their tags
    static {
        FieldDescriptor.Builder handler1 = FieldDescriptor.builder("options");
        AtProtobuf builder1 = new AtProtobuf();
        builder1.tag(1);
        // Each tag is part of the encoded format. New fields need unused numbers.
        FieldDescriptor.Builder handler2 = ProtoBuilder.tagAndNext(builder1, handler1, "eventType");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(2);
        FieldDescriptor.Builder handler3 = ProtoBuilder.tagAndNext(builder2, handler2, "errorCode");
        AtProtobuf builder3 = new AtProtobuf();
        builder3.tag(3);
        ProtoBuilder.tagLast(builder3, handler3);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }
}
