package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import descriptors.FieldBuilder;
import encoderhelpers.ProtoBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/**
 * Encoder for a quality log event with four fields.
 */
public final class QualityLogEncoder implements ObjectEncoder {

  public static final QualityLogEncoder instance = new QualityLogEncoder();

  // Each addField call tags the previous field and starts the next one.
  static {
    // Uses the same first three fields and numbers as InferenceLogEncoder, plus imageQualityScores
    // as 4. Keep the shared numbers aligned across both.
    MultiTypeHandler commonEvent = new MultiTypeHandler("inferenceCommonLogEvent");
    FieldBuilder commonEventTag = new FieldBuilder(10);
    commonEventTag.tag = 1;
    MultiTypeHandler options = ProtoBuilder.addField(commonEventTag, commonEvent, "options");
    FieldBuilder optionsTag = new FieldBuilder(10);
    optionsTag.tag = 2;
    MultiTypeHandler imageInfo = ProtoBuilder.addField(optionsTag, options, "imageInfo");
    FieldBuilder imageInfoTag = new FieldBuilder(10);
    imageInfoTag.tag = 3;
    MultiTypeHandler qualityScores = ProtoBuilder.addField(imageInfoTag, imageInfo, "imageQualityScores");
    FieldBuilder qualityScoresTag = new FieldBuilder(10);
    qualityScoresTag.tag = 4;
    ProtoBuilder.addLastField(qualityScoresTag, qualityScores);
  }

  @Override
  public final void encode(Object obj, Object arg) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) arg;
        throw null;
  }
}
