/*
 * Declares a Firebase ObjectEncoder singleton whose static initializer describes three protobuf
 * fields: detectorOptions with tag 1, errorCode with tag 2 and durationMs with tag 3.
 * ProtoBuilder.tagAndNext pairs each tagged annotation with the current builder and returns the
 * builder for the next named field, and tagLast finishes with the last field.
 */
package app.core3;

import app.render.ValueHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class DetectorOptionsEncoder implements ObjectEncoder {
    /**
     * The class has no instance fields, so this one shared instance serves every caller.
     */
    public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

    static {
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf detectorOptionsField = new AtProtobuf();
        detectorOptionsField.tag(1);
        FieldDescriptor.Builder errorCodeBuilder = ProtoBuilder.tagAndNext(detectorOptionsField, detectorOptionsBuilder, "errorCode");
        AtProtobuf errorCodeField = new AtProtobuf();
        errorCodeField.tag(2);
        FieldDescriptor.Builder durationMsBuilder = ProtoBuilder.tagAndNext(errorCodeField, errorCodeBuilder, "durationMs");
        AtProtobuf durationMsField = new AtProtobuf();
        durationMsField.tag(3);
        ProtoBuilder.tagLast(durationMsField, durationMsBuilder);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
