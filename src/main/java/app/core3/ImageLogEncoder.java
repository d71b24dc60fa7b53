package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import descriptors.FieldBuilder;
import encoderhelpers.ProtoBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/**
 * Encoder for an image log event with four fields.
 */
public final class ImageLogEncoder implements ObjectEncoder {

  public static final ImageLogEncoder instance = new ImageLogEncoder();

  // Each addField call tags the previous field and starts the next one.
  static {
    // Field numbers: errorCode 1, imageInfo 2, isColdCall 3, options 4. Reordering these lines
    // changes which number each name receives.
    MultiTypeHandler errorCode = new MultiTypeHandler("errorCode");
    FieldBuilder errorCodeTag = new FieldBuilder(10);
    errorCodeTag.tag = 1;
    MultiTypeHandler imageInfo = ProtoBuilder.addField(errorCodeTag, errorCode, "imageInfo");
    FieldBuilder imageInfoTag = new FieldBuilder(10);
    imageInfoTag.tag = 2;
    MultiTypeHandler isColdCall = ProtoBuilder.addField(imageInfoTag, imageInfo, "isColdCall");
    FieldBuilder isColdCallTag = new FieldBuilder(10);
    isColdCallTag.tag = 3;
    MultiTypeHandler options = ProtoBuilder.addField(isColdCallTag, isColdCall, "options");
    FieldBuilder optionsTag = new FieldBuilder(10);
    optionsTag.tag = 4;
    ProtoBuilder.addLastField(optionsTag, options);
  }

  @Override
  public final void encode(Object obj, Object arg) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) arg;
        throw null;
  }
}
