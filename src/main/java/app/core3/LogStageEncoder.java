package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import descriptors.FieldBuilder;
import encoderhelpers.ProtoBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/**
 * Encoder for a log stage with two fields, stageId and device.
 */
public final class LogStageEncoder implements ObjectEncoder {

  public static final LogStageEncoder instance = new LogStageEncoder();

  // Each addField call tags the previous field and starts the next one.
  static {
    // Field numbers follow declaration order: stageId is 1 and device is 2. addLastField closes
    // the chain after the final field.
    MultiTypeHandler stageId = new MultiTypeHandler("stageId");
    FieldBuilder stageIdTag = new FieldBuilder(10);
    stageIdTag.tag = 1;
    MultiTypeHandler device = ProtoBuilder.addField(stageIdTag, stageId, "device");
    FieldBuilder deviceTag = new FieldBuilder(10);
    deviceTag.tag = 2;
    ProtoBuilder.addLastField(deviceTag, device);
  }

  @Override
  public final void encode(Object obj, Object arg) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) arg;
        throw null;
  }
}
