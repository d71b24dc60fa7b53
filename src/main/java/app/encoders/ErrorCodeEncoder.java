package app.encoders;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import camera.FieldBuilder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import proto.ProtoBuilder;

/**
 * Singleton encoder with a single field, errorCode at tag 1. With nothing to chain, build takes
 * the tag and handler directly.
 */
public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        MultiTypeHandler errorCodeField = new MultiTypeHandler("errorCode");
        FieldBuilder errorCodeTag = new FieldBuilder(11);
        errorCodeTag.tag = 1;
        ProtoBuilder.build(errorCodeTag, errorCodeField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
