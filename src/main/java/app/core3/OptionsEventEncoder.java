package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldBuilder;
import proto.ProtoBuilder;

/**
 * Encoder declaring fields options, eventType and errorCode with tags 1, 2 and 3.
 */
public final class OptionsEventEncoder implements ObjectEncoder {
    public static final OptionsEventEncoder INSTANCE = new OptionsEventEncoder();

    // Field descriptors with their tags
    static {
        MultiTypeHandler handler1 = new MultiTypeHandler("options");
        FieldBuilder builder1 = new FieldBuilder(10);
        builder1.tag = 1;
        // Each tag is part of the encoded format. New fields need unused numbers.
        MultiTypeHandler handler2 = ProtoBuilder.tagAndNext(builder1, handler1, "eventType");
        FieldBuilder builder2 = new FieldBuilder(10);
        builder2.tag = 2;
        MultiTypeHandler handler3 = ProtoBuilder.tagAndNext(builder2, handler2, "errorCode");
        FieldBuilder builder3 = new FieldBuilder(10);
        builder3.tag = 3;
        ProtoBuilder.tagLast(builder3, handler3);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }
}
