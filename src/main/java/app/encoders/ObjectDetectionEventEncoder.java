/*
 * Declares a shared ObjectEncoder for object-detection events with four protobuf fields:
 * inferenceCommonLogEvent 1, imageInfo 2, detectorOptions 3 and objectInfos 4. The static block
 * runs once when the class loads. Each ProtoBuilder.tagAndNext call takes the current tag and
 * builder and returns the builder for the field named next. tagLast takes the last pair, so the
 * tag numbers follow the order of the calls.
 */
package app.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;

public final class ObjectDetectionEventEncoder implements ObjectEncoder {
    public static final ObjectDetectionEventEncoder INSTANCE = new ObjectDetectionEventEncoder();

    static {
        FieldDescriptor.Builder commonEventField = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf commonEventTag = new AtProtobuf();
        commonEventTag.tag(1);
        FieldDescriptor.Builder imageInfoField = ProtoBuilder.tagAndNext(commonEventTag, commonEventField, "imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(2);
        FieldDescriptor.Builder detectorOptionsField = ProtoBuilder.tagAndNext(imageInfoTag, imageInfoField, "detectorOptions");
        AtProtobuf detectorOptionsTag = new AtProtobuf();
        detectorOptionsTag.tag(3);
        FieldDescriptor.Builder objectInfosField = ProtoBuilder.tagAndNext(detectorOptionsTag, detectorOptionsField, "objectInfos");
        AtProtobuf objectInfosTag = new AtProtobuf();
        objectInfosTag.tag(4);
        ProtoBuilder.tagLast(objectInfosTag, objectInfosField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
