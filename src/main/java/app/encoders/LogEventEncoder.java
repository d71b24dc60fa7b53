/*
 * Firebase ObjectEncoder singleton for a protobuf message of logEventKey at tag 1, eventCount at
 * tag 2 and inferenceDurationStats at tag 3. Its static initializer sets up the field descriptors
 * once, at class load.
 */
package app.encoders;

public final class LogEventEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();

  static {
    com.google.firebase.encoders.FieldDescriptor.Builder logEventKeyField = com.google.firebase.encoders.FieldDescriptor.builder("logEventKey");
    com.google.firebase.encoders.proto.AtProtobuf logEventKeyTag = new com.google.firebase.encoders.proto.AtProtobuf();
    logEventKeyTag.tag(1);
    // ProtoBuilder gets each field's tag and builder together with the following field's name and
    // returns that field's builder, so the fields chain in tag order until tagLast takes the last
    // pair.
    com.google.firebase.encoders.FieldDescriptor.Builder eventCountField = proto.ProtoBuilder.tagAndNext(logEventKeyTag, logEventKeyField, "eventCount");
    com.google.firebase.encoders.proto.AtProtobuf eventCountTag = new com.google.firebase.encoders.proto.AtProtobuf();
    eventCountTag.tag(2);
    com.google.firebase.encoders.FieldDescriptor.Builder inferenceDurationStatsField = proto.ProtoBuilder.tagAndNext(eventCountTag, eventCountField, "inferenceDurationStats");
    com.google.firebase.encoders.proto.AtProtobuf inferenceDurationStatsTag = new com.google.firebase.encoders.proto.AtProtobuf();
    inferenceDurationStatsTag.tag(3);
    proto.ProtoBuilder.tagLast(inferenceDurationStatsTag, inferenceDurationStatsField);
  }

  @Override
  public final void encode(Object value, Object context) {
    app.render.ValueHelpers.ensureNullObject(value);
    // The Object-typed context is cast to ObjectEncoderContext, and a different type throws
    // ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;

    throw null;
  }
}
