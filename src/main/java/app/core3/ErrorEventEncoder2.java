/*
 * Firebase ObjectEncoder with a shared static instance for a message with one protobuf field,
 * errorCode, given tag 1 in the static initializer. encode casts its context to
 * ObjectEncoderContext.
 */
package app.core3;

public final class ErrorEventEncoder2 implements com.google.firebase.encoders.ObjectEncoder {
  public static final ErrorEventEncoder2 instance = new ErrorEventEncoder2();

  static {
      // A single field needs no chaining, so tagLast is applied straight to the first builder.
      com.google.firebase.encoders.FieldDescriptor.Builder errorCodeBuilder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
      com.google.firebase.encoders.proto.AtProtobuf errorCodeAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
      errorCodeAnnotation.tag(1);
      proto.ProtoBuilder.tagLast(errorCodeAnnotation, errorCodeBuilder);
  }

  @Override
  public void encode(Object obj, Object ctx) {
    app.render.ValueHelpers.ensureNullObject(obj);
    com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
    throw null;
  }
}
