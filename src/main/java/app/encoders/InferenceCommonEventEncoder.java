/*
 * Firebase ObjectEncoder singleton for a protobuf message with inferenceCommonLogEvent at tag 1,
 * options at tag 2 and imageInfo at tag 3. The static initializer builds these field descriptors
 * once, when the class is loaded.
 */
package app.encoders;

public final class InferenceCommonEventEncoder implements com.google.firebase.encoders.ObjectEncoder {
  public static final InferenceCommonEventEncoder INSTANCE = new InferenceCommonEventEncoder();

  static {
    com.google.firebase.encoders.FieldDescriptor.Builder inferenceCommonLogEventField = com.google.firebase.encoders.FieldDescriptor.builder("inferenceCommonLogEvent");
    com.google.firebase.encoders.proto.AtProtobuf inferenceCommonLogEventTag = new com.google.firebase.encoders.proto.AtProtobuf();
    inferenceCommonLogEventTag.tag(1);
    // The tag and builder of inferenceCommonLogEvent go to tagAndNext along with the next field's
    // name, which yields the options builder; the same step then gives imageInfo, and tagLast
    // finishes the chain.
    com.google.firebase.encoders.FieldDescriptor.Builder optionsField = proto.ProtoBuilder.tagAndNext(inferenceCommonLogEventTag, inferenceCommonLogEventField, "options");
    com.google.firebase.encoders.proto.AtProtobuf optionsTag = new com.google.firebase.encoders.proto.AtProtobuf();
    optionsTag.tag(2);
    com.google.firebase.encoders.FieldDescriptor.Builder imageInfoField = proto.ProtoBuilder.tagAndNext(optionsTag, optionsField, "imageInfo");
    com.google.firebase.encoders.proto.AtProtobuf imageInfoTag = new com.google.firebase.encoders.proto.AtProtobuf();
    imageInfoTag.tag(3);
    proto.ProtoBuilder.tagLast(imageInfoTag, imageInfoField);
  }

  @Override
  public final void encode(Object value, Object context) {
    app.render.ValueHelpers.ensureNullObject(value);
    // The untyped context is cast to ObjectEncoderContext, so another type fails with
    // ClassCastException.
    com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) context;

    throw null;
  }
}
