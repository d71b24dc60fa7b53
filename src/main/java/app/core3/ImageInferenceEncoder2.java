/*
 * Firebase ObjectEncoder with a shared static instance for a message with three protobuf fields:
 * inferenceCommonLogEvent, options and imageInfo. The static initializer runs once at class load
 * and tags them 1, 2 and 3, feeding each annotated builder to ProtoBuilder for the next field's
 * builder. encode casts its context to ObjectEncoderContext.
 */
package app.core3;

public final class ImageInferenceEncoder2 implements com.google.firebase.encoders.ObjectEncoder {
  public static final ImageInferenceEncoder2 instance = new ImageInferenceEncoder2();

  static {
      // Tag numbers follow the chain order. Reordering these steps would change which field
      // carries which tag.
      com.google.firebase.encoders.FieldDescriptor.Builder inferenceCommonLogEventBuilder = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
      com.google.firebase.encoders.proto.AtProtobuf inferenceCommonLogEventAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
      inferenceCommonLogEventAnnotation.tag(1);
      com.google.firebase.encoders.FieldDescriptor.Builder optionsBuilder = proto.ProtoBuilder.tagAndNext(inferenceCommonLogEventAnnotation, inferenceCommonLogEventBuilder, "options");

      com.google.firebase.encoders.proto.AtProtobuf optionsAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
      optionsAnnotation.tag(2);
      com.google.firebase.encoders.FieldDescriptor.Builder imageInfoBuilder = proto.ProtoBuilder.tagAndNext(optionsAnnotation, optionsBuilder, "imageInfo");

      com.google.firebase.encoders.proto.AtProtobuf imageInfoAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
      imageInfoAnnotation.tag(3);
      proto.ProtoBuilder.tagLast(imageInfoAnnotation, imageInfoBuilder);
  }

  @Override
  public void encode(Object obj, Object ctx) {
    app.render.ValueHelpers.ensureNullObject(obj);
    com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
    throw null;
  }
}
