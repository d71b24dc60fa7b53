/*
 * Firebase ObjectEncoder singleton whose static initializer declares two protobuf fields, options
 * tagged 1 and errorCode tagged 2, using the same builder chain as the other encoders here.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class OptionsErrorEncoder implements ObjectEncoder {

  /**
   * Shared instance; the class declares no instance fields, so a single object is enough.
   */
  public static final OptionsErrorEncoder instance = new OptionsErrorEncoder();

  // Each addField call tags the previous field and starts the next one.
  static {
    FieldDescriptor.Builder options = FieldDescriptor.builder("options");
    AtProtobuf optionsTag = new AtProtobuf();
    optionsTag.tag(1);
    FieldDescriptor.Builder errorCode = ProtoBuilder.tagAndNext(optionsTag, options, "errorCode");
    AtProtobuf errorCodeTag = new AtProtobuf();
    errorCodeTag.tag(2);
    // errorCode is the last field, so it gets its tag without starting another builder.
    ProtoBuilder.tagLast(errorCodeTag, errorCode);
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
