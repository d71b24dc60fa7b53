/*
 * Firebase ObjectEncoder with a shared static instance for a message with three protobuf fields:
 * detectorOptions, eventType and errorCode. The class-load static block gives them tags 1, 2 and 3
 * in that order. Each field's annotated builder is passed to ProtoBuilder, which yields the
 * builder for the next name. encode casts its context to ObjectEncoderContext.
 */
package app.core3;

public final class DetectorEventEncoder2 implements com.google.firebase.encoders.ObjectEncoder {
    public static final DetectorEventEncoder2 instance = new DetectorEventEncoder2();

    static {
        // The order of the chain fixes the tag order, so a new field goes in before the tagLast
        // call and takes the next tag number.
        com.google.firebase.encoders.FieldDescriptor.Builder detectorOptionsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("detectorOptions");
        com.google.firebase.encoders.proto.AtProtobuf detectorOptionsAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
        detectorOptionsAnnotation.tag(1);
        com.google.firebase.encoders.FieldDescriptor.Builder eventTypeBuilder = proto.ProtoBuilder.tagAndNext(detectorOptionsAnnotation, detectorOptionsBuilder, "eventType");

        com.google.firebase.encoders.proto.AtProtobuf eventTypeAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
        eventTypeAnnotation.tag(2);
        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeBuilder = proto.ProtoBuilder.tagAndNext(eventTypeAnnotation, eventTypeBuilder, "errorCode");

        com.google.firebase.encoders.proto.AtProtobuf errorCodeAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
        errorCodeAnnotation.tag(3);
        proto.ProtoBuilder.tagLast(errorCodeAnnotation, errorCodeBuilder);
    }

    @Override
    public void encode(Object obj, Object ctx) {
        app.render.ValueHelpers.ensureNullObject(obj);
        com.google.firebase.encoders.ObjectEncoderContext encodercontext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        throw null;
    }
}
