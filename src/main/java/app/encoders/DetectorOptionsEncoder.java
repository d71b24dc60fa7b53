/*
 * Firebase ObjectEncoder singleton whose static initializer describes a three-field protobuf
 * message once, at class load: detectorOptions at tag 1, eventType at tag 2 and errorCode at tag
 * 3.
 */
package app.encoders;

public final class DetectorOptionsEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final DetectorOptionsEncoder INSTANCE = new DetectorOptionsEncoder();

  static {
    com.google.firebase.encoders.FieldDescriptor.Builder detectorOptionsField = com.google.firebase.encoders.FieldDescriptor.builder("detectorOptions");
    com.google.firebase.encoders.proto.AtProtobuf detectorOptionsTag = new com.google.firebase.encoders.proto.AtProtobuf();
    detectorOptionsTag.tag(1);
    // Each step hands ProtoBuilder the tag and builder of the field just set up and the name of
    // the next one, getting back that next builder; tagLast closes the chain with the final field.
    com.google.firebase.encoders.FieldDescriptor.Builder eventTypeField = proto.ProtoBuilder.tagAndNext(detectorOptionsTag, detectorOptionsField, "eventType");
    com.google.firebase.encoders.proto.AtProtobuf eventTypeTag = new com.google.firebase.encoders.proto.AtProtobuf();
    eventTypeTag.tag(2);
    com.google.firebase.encoders.FieldDescriptor.Builder errorCodeField = proto.ProtoBuilder.tagAndNext(eventTypeTag, eventTypeField, "errorCode");
    com.google.firebase.encoders.proto.AtProtobuf errorCodeTag = new com.google.firebase.encoders.proto.AtProtobuf();
    errorCodeTag.tag(3);
    proto.ProtoBuilder.tagLast(errorCodeTag, errorCodeField);
  }

  @Override
  public final void encode(Object value, Object context) {
    app.render.ValueHelpers.ensureNullObject(value);
    // encode is declared with Object parameters, so the context is cast to ObjectEncoderContext,
    // and a different type throws ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;

    throw null;
  }
}
