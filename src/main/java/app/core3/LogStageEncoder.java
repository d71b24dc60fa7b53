/*
 * Firebase ObjectEncoder singleton whose static initializer declares two protobuf fields for a log
 * stage record: stageId with tag 1 and device with tag 2.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LogStageEncoder implements ObjectEncoder {

  public static final LogStageEncoder instance = new LogStageEncoder();

  // Each addField call tags the previous field and starts the next one.
  static {
    FieldDescriptor.Builder stageId = FieldDescriptor.builder("stageId");
    AtProtobuf stageIdTag = new AtProtobuf();
    stageIdTag.tag(1);
    FieldDescriptor.Builder device = ProtoBuilder.tagAndNext(stageIdTag, stageId, "device");
    AtProtobuf deviceTag = new AtProtobuf();
    // Tag 2 belongs to device; renumbering it changes how already encoded records decode.
    deviceTag.tag(2);
    ProtoBuilder.tagLast(deviceTag, device);
  }

  @Override
  public final void encode(Object obj, Object arg) {
        ValueHelpers.ensureNullObject(obj);
        // Any argument other than an ObjectEncoderContext makes this cast throw
        // ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) arg;
        throw null;
  }
}
