package app.core3;

import app.render.ValueHelpers;
import descriptors.DescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuf.FieldBuilder;
import util.ProtoBuilder;

/**
 * Field tags are errorCode 1, imageInfo 2, isColdCall 3 and params 4. Each builder chains on to
 * the next name, and tags must stay unique and unchanged for readers to match them.
 */
public final class ErrorEventEncoder implements ObjectEncoder {
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    static {
        DescriptorBuilder errorCodeBuilder = new DescriptorBuilder("errorCode");
        FieldBuilder errorCodeField = new FieldBuilder(10);
        errorCodeField.tag = 1;
        DescriptorBuilder imageInfoBuilder = ProtoBuilder.buildDescriptorThen(errorCodeField, errorCodeBuilder, "imageInfo");
        FieldBuilder imageInfoField = new FieldBuilder(10);
        imageInfoField.tag = 2;
        DescriptorBuilder isColdCallBuilder = ProtoBuilder.buildDescriptorThen(imageInfoField, imageInfoBuilder, "isColdCall");
        FieldBuilder isColdCallField = new FieldBuilder(10);
        isColdCallField.tag = 3;
        DescriptorBuilder paramsBuilder = ProtoBuilder.buildDescriptorThen(isColdCallField, isColdCallBuilder, "params");
        FieldBuilder paramsField = new FieldBuilder(10);
        paramsField.tag = 4;
        ProtoBuilder.buildDescriptorLast(paramsField, paramsBuilder);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
