package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldBuilder;
import proto.ProtoBuilder;

/**
 * Encoder declaring fields detectorOptions and errorCode with tags 1 and 2.
 */
public final class DetectorErrorEncoder2 implements ObjectEncoder {
    public static final DetectorErrorEncoder2 INSTANCE = new DetectorErrorEncoder2();

    // Field descriptors with their tags
    static {
        MultiTypeHandler handler1 = new MultiTypeHandler("detectorOptions");
        FieldBuilder builder1 = new FieldBuilder(10);
        builder1.tag = 1;
        // Tag numbers identify fields in the output and must not be swapped or reused.
        MultiTypeHandler handler2 = ProtoBuilder.tagAndNext(builder1, handler1, "errorCode");
        FieldBuilder builder2 = new FieldBuilder(10);
        builder2.tag = 2;
        ProtoBuilder.tagLast(builder2, handler2);
    }


    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }
}
