package app.encoders;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import camera.FieldBuilder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import proto.ProtoBuilder;

/**
 * Singleton encoder. The static block chains inferenceCommonLogEvent, imageInfo, detectorOptions
 * and objectInfos to tags 1 to 4. Each ProtoBuilder.field call takes the previous tag and handler
 * plus the next name.
 */
public final class ObjectDetectionEventEncoder implements ObjectEncoder {
    public static final ObjectDetectionEventEncoder INSTANCE = new ObjectDetectionEventEncoder();

    static {
        MultiTypeHandler commonEventField = new MultiTypeHandler("inferenceCommonLogEvent");
        FieldBuilder commonEventTag = new FieldBuilder(11);
        commonEventTag.tag = 1;
        MultiTypeHandler imageInfoField = ProtoBuilder.field(commonEventTag, commonEventField, "imageInfo");
        FieldBuilder imageInfoTag = new FieldBuilder(11);
        imageInfoTag.tag = 2;
        MultiTypeHandler detectorOptionsField = ProtoBuilder.field(imageInfoTag, imageInfoField, "detectorOptions");
        FieldBuilder detectorOptionsTag = new FieldBuilder(11);
        detectorOptionsTag.tag = 3;
        MultiTypeHandler objectInfosField = ProtoBuilder.field(detectorOptionsTag, detectorOptionsField, "objectInfos");
        FieldBuilder objectInfosTag = new FieldBuilder(11);
        objectInfosTag.tag = 4;
        ProtoBuilder.build(objectInfosTag, objectInfosField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
