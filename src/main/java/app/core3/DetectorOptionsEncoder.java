package app.core3;

import app.render.ValueHelpers;
import descriptors.DescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuf.FieldBuilder;
import util.ProtoBuilder;

/**
 * Field tags are detectorOptions 1, errorCode 2 and durationMs 3. They must stay unique and
 * unchanged, since readers match fields by tag.
 */
public final class DetectorOptionsEncoder implements ObjectEncoder {
    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    static {
        DescriptorBuilder detectorOptionsBuilder = new DescriptorBuilder("detectorOptions");
        FieldBuilder detectorOptionsField = new FieldBuilder(10);
        detectorOptionsField.tag = 1;
        DescriptorBuilder errorCodeBuilder = ProtoBuilder.buildDescriptorThen(detectorOptionsField, detectorOptionsBuilder, "errorCode");
        FieldBuilder errorCodeField = new FieldBuilder(10);
        errorCodeField.tag = 2;
        DescriptorBuilder durationMsBuilder = ProtoBuilder.buildDescriptorThen(errorCodeField, errorCodeBuilder, "durationMs");
        FieldBuilder durationMsField = new FieldBuilder(10);
        durationMsField.tag = 3;
        ProtoBuilder.buildDescriptorLast(durationMsField, durationMsBuilder);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
