/*
 * Firebase ObjectEncoder singleton for a three-field protobuf message: detectorMode at tag 1,
 * streamModeSmoothingRatio at tag 2 and rawSizeMaskEnabled at tag 3. The static initializer sets
 * up these descriptors once, at class load, before INSTANCE can encode anything.
 */
package app.encoders;

public final class DetectorModeEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final DetectorModeEncoder INSTANCE = new DetectorModeEncoder();

  static {
    com.google.firebase.encoders.FieldDescriptor.Builder detectorModeField = com.google.firebase.encoders.FieldDescriptor.builder("detectorMode");
    com.google.firebase.encoders.proto.AtProtobuf detectorModeTag = new com.google.firebase.encoders.proto.AtProtobuf();
    detectorModeTag.tag(1);
    // Each tagAndNext call takes the previous field's tag and builder plus the next field's name
    // and returns that field's builder, so the chain runs strictly in tag order; tagLast ends it
    // with the last pair.
    com.google.firebase.encoders.FieldDescriptor.Builder streamModeSmoothingRatioField = proto.ProtoBuilder.tagAndNext(detectorModeTag, detectorModeField, "streamModeSmoothingRatio");
    com.google.firebase.encoders.proto.AtProtobuf streamModeSmoothingRatioTag = new com.google.firebase.encoders.proto.AtProtobuf();
    streamModeSmoothingRatioTag.tag(2);
    com.google.firebase.encoders.FieldDescriptor.Builder rawSizeMaskEnabledField = proto.ProtoBuilder.tagAndNext(streamModeSmoothingRatioTag, streamModeSmoothingRatioField, "rawSizeMaskEnabled");
    com.google.firebase.encoders.proto.AtProtobuf rawSizeMaskEnabledTag = new com.google.firebase.encoders.proto.AtProtobuf();
    rawSizeMaskEnabledTag.tag(3);
    proto.ProtoBuilder.tagLast(rawSizeMaskEnabledTag, rawSizeMaskEnabledField);
  }

  @Override
  public final void encode(Object value, Object context) {
    app.render.ValueHelpers.ensureNullObject(value);
    // The context arrives as Object and is cast to ObjectEncoderContext; anything else passed here
    // throws ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;

    throw null;
  }
}
