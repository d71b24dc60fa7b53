package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import descriptors.FieldBuilder;
import encoderhelpers.ProtoBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/**
 * Encoder for an options error with two fields.
 */
public final class OptionsErrorEncoder implements ObjectEncoder {

  public static final OptionsErrorEncoder instance = new OptionsErrorEncoder();

  // Each addField call tags the previous field and starts the next one.
  static {
    // Field numbers follow declaration order: options is 1 and errorCode is 2. addLastField closes
    // the chain.
    MultiTypeHandler options = new MultiTypeHandler("options");
    FieldBuilder optionsTag = new FieldBuilder(10);
    optionsTag.tag = 1;
    MultiTypeHandler errorCode = ProtoBuilder.addField(optionsTag, options, "errorCode");
    FieldBuilder errorCodeTag = new FieldBuilder(10);
    errorCodeTag.tag = 2;
    ProtoBuilder.addLastField(errorCodeTag, errorCode);
  }

  @Override
  public final void encode(Object obj, Object arg) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) arg;
        throw null;
  }
}
