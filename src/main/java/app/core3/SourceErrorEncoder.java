package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import descriptors.FieldBuilder;
import encoderhelpers.ProtoBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/**
 * Encoder for a source error with two fields.
 */
public final class SourceErrorEncoder implements ObjectEncoder {

  public static final SourceErrorEncoder instance = new SourceErrorEncoder();

  // Each addField call tags the previous field and starts the next one.
  static {
    // Field numbers follow declaration order: source is 1 and errorCode is 2. addLastField closes
    // the chain.
    MultiTypeHandler source = new MultiTypeHandler("source");
    FieldBuilder sourceTag = new FieldBuilder(10);
    sourceTag.tag = 1;
    MultiTypeHandler errorCode = ProtoBuilder.addField(sourceTag, source, "errorCode");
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
