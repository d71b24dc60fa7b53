/*
 * Declares a shared ObjectEncoder for face-detector settings written as six protobuf fields: mode
 * 1, landmark 2, classification 3, prominentFaceOnly 4, tracking 5 and minFaceSize 6. The static
 * block runs once at class load and walks these in ascending order through ProtoBuilder. Each step
 * pairs the current tag with the current builder and names the next field.
 */
package app.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;

public final class FaceDetectorOptionsEncoder implements ObjectEncoder {
    public static final FaceDetectorOptionsEncoder INSTANCE = new FaceDetectorOptionsEncoder();

    static {
        FieldDescriptor.Builder modeField = FieldDescriptor.builder("mode");
        AtProtobuf modeTag = new AtProtobuf();
        modeTag.tag(1);
        // The builder returned here belongs to landmark, so the tag created right after it is 2;
        // these lines must stay in order for each name to keep its tag.
        FieldDescriptor.Builder landmarkField = ProtoBuilder.tagAndNext(modeTag, modeField, "landmark");
        AtProtobuf landmarkTag = new AtProtobuf();
        landmarkTag.tag(2);
        FieldDescriptor.Builder classificationField = ProtoBuilder.tagAndNext(landmarkTag, landmarkField, "classification");
        AtProtobuf classificationTag = new AtProtobuf();
        classificationTag.tag(3);
        FieldDescriptor.Builder prominentFaceField = ProtoBuilder.tagAndNext(classificationTag, classificationField, "prominentFaceOnly");
        AtProtobuf prominentFaceTag = new AtProtobuf();
        prominentFaceTag.tag(4);
        FieldDescriptor.Builder trackingField = ProtoBuilder.tagAndNext(prominentFaceTag, prominentFaceField, "tracking");
        AtProtobuf trackingTag = new AtProtobuf();
        trackingTag.tag(5);
        FieldDescriptor.Builder minFaceSizeField = ProtoBuilder.tagAndNext(trackingTag, trackingField, "minFaceSize");
        AtProtobuf minFaceSizeTag = new AtProtobuf();
        minFaceSizeTag.tag(6);
        // minFaceSize is the last field, so tagLast closes the chain instead of naming another
        // field.
        ProtoBuilder.tagLast(minFaceSizeTag, minFaceSizeField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
