package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Encoder for a source error with two fields.
 */
public final class SourceErrorEncoder implements ObjectEncoder {

  public static final SourceErrorEncoder instance = new SourceErrorEncoder();

  // Each addField call tags the previous field and starts the next one.
  static {
    // Field numbers follow declaration order: source is 1 and errorCode is 2. addLastField closes
    // the chain.
    FieldDescriptor.Builder source = FieldDescriptor.builder("source");
    AtProtobuf sourceTag = new AtProtobuf();
    sourceTag.tag(1);
    FieldDescriptor.Builder errorCode = ProtoBuilder.tagAndNext(sourceTag, source, "errorCode");
    AtProtobuf errorCodeTag = new AtProtobuf();
    errorCodeTag.tag(2);
    ProtoBuilder.tagLast(errorCodeTag, errorCode);
  }

  @Override
  public final void encode(Object obj, Object arg) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) arg;
        throw null;
  }
}
