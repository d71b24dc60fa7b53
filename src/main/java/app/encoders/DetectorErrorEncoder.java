/*
 * Firebase ObjectEncoder singleton for a two-field protobuf message, detectorOptions at tag 1 and
 * errorCode at tag 2, whose field descriptors are built once by the static initializer when the
 * class loads.
 */
package app.encoders;

public final class DetectorErrorEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();

  static {
    com.google.firebase.encoders.FieldDescriptor.Builder detectorOptionsField = com.google.firebase.encoders.FieldDescriptor.builder("detectorOptions");
    com.google.firebase.encoders.proto.AtProtobuf detectorOptionsTag = new com.google.firebase.encoders.proto.AtProtobuf();
    detectorOptionsTag.tag(1);
    // The detectorOptions tag and builder go in together with the next field's name, and a builder
    // for errorCode comes back; tagLast then takes the final tag and builder pair.
    com.google.firebase.encoders.FieldDescriptor.Builder errorCodeField = proto.ProtoBuilder.tagAndNext(detectorOptionsTag, detectorOptionsField, "errorCode");
    com.google.firebase.encoders.proto.AtProtobuf errorCodeTag = new com.google.firebase.encoders.proto.AtProtobuf();
    errorCodeTag.tag(2);
    proto.ProtoBuilder.tagLast(errorCodeTag, errorCodeField);
  }

  @Override
  public final void encode(Object value, Object context) {
    app.render.ValueHelpers.ensureNullObject(value);
    // Both parameters are untyped, so the context has to be cast to ObjectEncoderContext before it
    // can be used.
    com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;

    throw null;
  }
}
