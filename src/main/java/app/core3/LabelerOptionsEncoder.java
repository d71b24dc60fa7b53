package app.core3;

/**
 * Chains maxLabels to 1, confidenceThreshold to 2 and customLocalModelOptions to 3. Each call
 * reuses the builder returned by the previous one.
 */
public final class LabelerOptionsEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final LabelerOptionsEncoder instance = new LabelerOptionsEncoder();

  static {
      com.google.firebase.encoders.FieldDescriptor.Builder maxLabelsBuilder = com.google.firebase.encoders.FieldDescriptor.builder("maxLabels");
      com.google.firebase.encoders.proto.AtProtobuf maxLabelsAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
      maxLabelsAnnotation.tag(1);
      com.google.firebase.encoders.FieldDescriptor.Builder confidenceThresholdBuilder = proto.ProtoBuilder.tagAndNext(maxLabelsAnnotation, maxLabelsBuilder, "confidenceThreshold");

      com.google.firebase.encoders.proto.AtProtobuf confidenceThresholdAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
      confidenceThresholdAnnotation.tag(2);
      com.google.firebase.encoders.FieldDescriptor.Builder customLocalModelOptionsBuilder = proto.ProtoBuilder.tagAndNext(confidenceThresholdAnnotation, confidenceThresholdBuilder, "customLocalModelOptions");

      com.google.firebase.encoders.proto.AtProtobuf customLocalModelOptionsAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
      customLocalModelOptionsAnnotation.tag(3);
      proto.ProtoBuilder.tagLast(customLocalModelOptionsAnnotation, customLocalModelOptionsBuilder);
  }

  @Override
  public void encode(Object obj, Object ctx) {
    app.render.ValueHelpers.ensureNullObject(obj);
    com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
    throw null;
  }
}
