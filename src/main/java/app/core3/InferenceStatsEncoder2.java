/*
 * Firebase ObjectEncoder with a shared static instance for a message with three protobuf fields:
 * logEventKey, eventCount and inferenceDurationStats. The static initializer tags them 1, 2 and 3
 * in order, once, when the class loads. Each tagged builder goes through ProtoBuilder to produce
 * the next field's builder. encode casts its context to ObjectEncoderContext.
 */
package app.core3;

public final class InferenceStatsEncoder2 implements com.google.firebase.encoders.ObjectEncoder {
  public static final InferenceStatsEncoder2 instance = new InferenceStatsEncoder2();

  static {
      // Adding a field means another tagAndNext step before tagLast, with the next unused tag, so
      // the existing numbers stay fixed.
      com.google.firebase.encoders.FieldDescriptor.Builder logEventKeyBuilder = com.google.firebase.encoders.FieldDescriptor.builder("logEventKey");
      com.google.firebase.encoders.proto.AtProtobuf logEventKeyAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
      logEventKeyAnnotation.tag(1);
      com.google.firebase.encoders.FieldDescriptor.Builder eventCountBuilder = proto.ProtoBuilder.tagAndNext(logEventKeyAnnotation, logEventKeyBuilder, "eventCount");

      com.google.firebase.encoders.proto.AtProtobuf eventCountAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
      eventCountAnnotation.tag(2);
      com.google.firebase.encoders.FieldDescriptor.Builder inferenceDurationStatsBuilder = proto.ProtoBuilder.tagAndNext(eventCountAnnotation, eventCountBuilder, "inferenceDurationStats");

      com.google.firebase.encoders.proto.AtProtobuf inferenceDurationStatsAnnotation = new com.google.firebase.encoders.proto.AtProtobuf();
      inferenceDurationStatsAnnotation.tag(3);
      proto.ProtoBuilder.tagLast(inferenceDurationStatsAnnotation, inferenceDurationStatsBuilder);
  }

  @Override
  public void encode(Object obj, Object ctx) {
    app.render.ValueHelpers.ensureNullObject(obj);
    com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
    throw null;
  }
}
