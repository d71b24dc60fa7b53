package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldBuilder;
import proto.ProtoBuilder;

/**
 * Encoder declaring fields errorCode, isColdCall, imageInfo and options, tagged 1 to 4 in that
 * order.
 */
public final class DetectionOptionsEncoder implements ObjectEncoder {
    public static final DetectionOptionsEncoder INSTANCE = new DetectionOptionsEncoder();

    // Field descriptors with their tags
    static {
        MultiTypeHandler handler1 = new MultiTypeHandler("errorCode");
        FieldBuilder builder1 = new FieldBuilder(10);
        builder1.tag = 1;
        // Tag numbers identify fields in the encoded output. Renumbering or reusing one breaks
        // data already written.
        MultiTypeHandler handler2 = ProtoBuilder.tagAndNext(builder1, handler1, "isColdCall");
        FieldBuilder builder2 = new FieldBuilder(10);
        builder2.tag = 2;
        MultiTypeHandler handler3 = ProtoBuilder.tagAndNext(builder2, handler2, "imageInfo");
        FieldBuilder builder3 = new FieldBuilder(10);
        builder3.tag = 3;
        MultiTypeHandler handler4 = ProtoBuilder.tagAndNext(builder3, handler3, "options");
        FieldBuilder builder4 = new FieldBuilder(10);
        builder4.tag = 4;
        ProtoBuilder.tagLast(builder4, handler4);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }
}
