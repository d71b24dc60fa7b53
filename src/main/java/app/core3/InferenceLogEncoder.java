package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import descriptors.FieldBuilder;
import encoderhelpers.ProtoBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/**
 * Encoder for an inference log event with three fields.
 */
public final class InferenceLogEncoder implements ObjectEncoder {

  public static final InferenceLogEncoder instance = new InferenceLogEncoder();

  // Each addField call tags the previous field and starts the next one.
  static {
    // Field numbers: inferenceCommonLogEvent 1, options 2, imageInfo 3. These match the first
    // three in QualityLogEncoder.
    MultiTypeHandler commonEvent = new MultiTypeHandler("inferenceCommonLogEvent");
    FieldBuilder commonEventTag = new FieldBuilder(10);
    commonEventTag.tag = 1;
    MultiTypeHandler options = ProtoBuilder.addField(commonEventTag, commonEvent, "options");
    FieldBuilder optionsTag = new FieldBuilder(10);
    optionsTag.tag = 2;
    MultiTypeHandler imageInfo = ProtoBuilder.addField(optionsTag, options, "imageInfo");
    FieldBuilder imageInfoTag = new FieldBuilder(10);
    imageInfoTag.tag = 3;
    ProtoBuilder.addLastField(imageInfoTag, imageInfo);
  }

  @Override
  public final void encode(Object obj, Object arg) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) arg;
        throw null;
  }
}
