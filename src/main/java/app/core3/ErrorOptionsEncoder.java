/*
 * Firebase ObjectEncoder with a shared static instance for a message with two protobuf fields,
 * options and errorCode. The static block tags them 1 and 2 in that order. encode casts its
 * context to ObjectEncoderContext.
 */
package app.core3;

public final class ErrorOptionsEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final ErrorOptionsEncoder instance = new ErrorOptionsEncoder();

  static {
      // tagAndNext takes the tagged options builder and returns the builder for errorCode. tagLast
      // then finishes the chain on that last field.
      com.google.firebase.encoders.FieldDescriptor.Builder optionsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("options");
      com.google.firebase.encoders.proto.AtProtobuf optionsAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
      optionsAnnotation.tag(1);
      com.google.firebase.encoders.FieldDescriptor.Builder errorCodeBuilder = proto.ProtoBuilder.tagAndNext(optionsAnnotation, optionsBuilder, "errorCode");

      com.google.firebase.encoders.proto.AtProtobuf errorCodeAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
      errorCodeAnnotation.tag(2);
      proto.ProtoBuilder.tagLast(errorCodeAnnotation, errorCodeBuilder);
  }

  @Override
  public void encode(Object obj, Object ctx) {
    app.render.ValueHelpers.ensureNullObject(obj);
    com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
    throw null;
  }
}
