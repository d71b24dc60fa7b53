package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuild.ProtoBuilder;
import protofield.FieldBuilder;

/**
 * Encodes "errorCode", "isColdCall", "imageInfo" and "detectorOptions" at tags 1 to 4.
 */
public final class DetectionEventEncoder implements ObjectEncoder {
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        MultiTypeHandler errorCodeField = new MultiTypeHandler("errorCode");
        FieldBuilder errorCodeTag = new FieldBuilder(10);
        errorCodeTag.tag = 1;
        // Each step returns the next named field, which the following tag is built against. The
        // chain order therefore fixes which tag each name receives.
        MultiTypeHandler isColdCallField = ProtoBuilder.buildAndNext(errorCodeTag, errorCodeField, "isColdCall");
        FieldBuilder isColdCallTag = new FieldBuilder(10);
        isColdCallTag.tag = 2;
        MultiTypeHandler imageInfoField = ProtoBuilder.buildAndNext(isColdCallTag, isColdCallField, "imageInfo");
        FieldBuilder imageInfoTag = new FieldBuilder(10);
        imageInfoTag.tag = 3;
        MultiTypeHandler detectorOptionsField = ProtoBuilder.buildAndNext(imageInfoTag, imageInfoField, "detectorOptions");
        FieldBuilder detectorOptionsTag = new FieldBuilder(10);
        detectorOptionsTag.tag = 4;
        ProtoBuilder.build(detectorOptionsTag, detectorOptionsField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.checkValue(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
