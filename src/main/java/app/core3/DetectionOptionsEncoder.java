/*
 * Firebase ObjectEncoder, used as one shared instance. Its static block lays out four fields in
 * order: errorCode with protobuf tag 1, isColdCall with 2, imageInfo with 3 and options with 4.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class DetectionOptionsEncoder implements ObjectEncoder {
    public static final DetectionOptionsEncoder INSTANCE = new DetectionOptionsEncoder();

    // Field descriptors with their tags
    static {
        FieldDescriptor.Builder handler1 = FieldDescriptor.builder("errorCode");
        AtProtobuf builder1 = new AtProtobuf();
        builder1.tag(1);
        // Chaining pattern: the current field's builder and an AtProtobuf set to its tag go to
        // ProtoBuilder.tagAndNext, along with the next field name, and the call returns that next
        // field's builder. tagLast takes the final pair and ends the chain.
        FieldDescriptor.Builder handler2 = ProtoBuilder.tagAndNext(builder1, handler1, "isColdCall");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(2);
        FieldDescriptor.Builder handler3 = ProtoBuilder.tagAndNext(builder2, handler2, "imageInfo");
        AtProtobuf builder3 = new AtProtobuf();
        builder3.tag(3);
        FieldDescriptor.Builder handler4 = ProtoBuilder.tagAndNext(builder3, handler3, "options");
        AtProtobuf builder4 = new AtProtobuf();
        builder4.tag(4);
        ProtoBuilder.tagLast(builder4, handler4);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }
}
