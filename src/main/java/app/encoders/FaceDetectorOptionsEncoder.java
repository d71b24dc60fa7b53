package app.encoders;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import camera.FieldBuilder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import proto.ProtoBuilder;

/**
 * Singleton encoder with six fields: mode, landmark, classification, prominentFaceOnly, tracking
 * and minFaceSize at tags 1 to 6. Each ProtoBuilder.field call takes the previous tag and handler
 * plus the next name. Build receives the last tag, so adding a field means extending the chain
 * before that call.
 */
public final class FaceDetectorOptionsEncoder implements ObjectEncoder {
    public static final FaceDetectorOptionsEncoder INSTANCE = new FaceDetectorOptionsEncoder();

    static {
        MultiTypeHandler modeField = new MultiTypeHandler("mode");
        FieldBuilder modeTag = new FieldBuilder(11);
        modeTag.tag = 1;
        MultiTypeHandler landmarkField = ProtoBuilder.field(modeTag, modeField, "landmark");
        FieldBuilder landmarkTag = new FieldBuilder(11);
        landmarkTag.tag = 2;
        MultiTypeHandler classificationField = ProtoBuilder.field(landmarkTag, landmarkField, "classification");
        FieldBuilder classificationTag = new FieldBuilder(11);
        classificationTag.tag = 3;
        MultiTypeHandler prominentFaceField = ProtoBuilder.field(classificationTag, classificationField, "prominentFaceOnly");
        FieldBuilder prominentFaceTag = new FieldBuilder(11);
        prominentFaceTag.tag = 4;
        MultiTypeHandler trackingField = ProtoBuilder.field(prominentFaceTag, prominentFaceField, "tracking");
        FieldBuilder trackingTag = new FieldBuilder(11);
        trackingTag.tag = 5;
        MultiTypeHandler minFaceSizeField = ProtoBuilder.field(trackingTag, trackingField, "minFaceSize");
        FieldBuilder minFaceSizeTag = new FieldBuilder(11);
        minFaceSizeTag.tag = 6;
        ProtoBuilder.build(minFaceSizeTag, minFaceSizeField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
