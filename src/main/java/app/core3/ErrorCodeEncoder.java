package app.core3;

import app.render.ValueHelpers;
import descriptors.DescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuf.FieldBuilder;
import util.ProtoBuilder;

/**
 * There is a single field, errorCode, under tag 1. Changing the tag changes what readers see.
 */
public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        DescriptorBuilder errorCodeBuilder = new DescriptorBuilder("errorCode");
        FieldBuilder errorCodeField = new FieldBuilder(10);
        errorCodeField.tag = 1;
        ProtoBuilder.buildDescriptorLast(errorCodeField, errorCodeBuilder);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
