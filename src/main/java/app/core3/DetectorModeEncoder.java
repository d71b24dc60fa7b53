package app.core3;

import app.render.ValueHelpers;
import descriptors.DescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuf.FieldBuilder;
import util.ProtoBuilder;

/**
 * Field tags are detectorMode 1, streamModeSmoothingRatio 2 and rawSizeMaskEnabled 3. They must
 * stay unique and unchanged, since readers match fields by tag.
 */
public final class DetectorModeEncoder implements ObjectEncoder {
    public static final DetectorModeEncoder INSTANCE = new DetectorModeEncoder();

    static {
        DescriptorBuilder detectorModeBuilder = new DescriptorBuilder("detectorMode");
        FieldBuilder detectorModeField = new FieldBuilder(10);
        detectorModeField.tag = 1;
        DescriptorBuilder smoothingRatioBuilder = ProtoBuilder.buildDescriptorThen(detectorModeField, detectorModeBuilder, "streamModeSmoothingRatio");
        FieldBuilder smoothingRatioField = new FieldBuilder(10);
        smoothingRatioField.tag = 2;
        DescriptorBuilder rawSizeMaskBuilder = ProtoBuilder.buildDescriptorThen(smoothingRatioField, smoothingRatioBuilder, "rawSizeMaskEnabled");
        FieldBuilder rawSizeMaskField = new FieldBuilder(10);
        rawSizeMaskField.tag = 3;
        ProtoBuilder.buildDescriptorLast(rawSizeMaskField, rawSizeMaskBuilder);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
