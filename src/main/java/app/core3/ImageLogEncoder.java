/*
 * Firebase ObjectEncoder kept as one shared instance. Its static initializer builds protobuf field
 * descriptors for an image log event: errorCode, imageInfo, isColdCall and options, tagged 1 to 4
 * in that order.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ImageLogEncoder implements ObjectEncoder {

  /**
   * Shared instance; the class declares no instance fields, so one object can serve every caller.
   */
  public static final ImageLogEncoder instance = new ImageLogEncoder();

  // Each addField call tags the previous field and starts the next one.
  static {
    FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
    AtProtobuf errorCodeTag = new AtProtobuf();
    // Protobuf tag numbers identify fields on the wire, so changing one makes previously encoded
    // data decode into the wrong field.
    errorCodeTag.tag(1);
    FieldDescriptor.Builder imageInfo = ProtoBuilder.tagAndNext(errorCodeTag, errorCode, "imageInfo");
    AtProtobuf imageInfoTag = new AtProtobuf();
    imageInfoTag.tag(2);
    FieldDescriptor.Builder isColdCall = ProtoBuilder.tagAndNext(imageInfoTag, imageInfo, "isColdCall");
    AtProtobuf isColdCallTag = new AtProtobuf();
    isColdCallTag.tag(3);
    FieldDescriptor.Builder options = ProtoBuilder.tagAndNext(isColdCallTag, isColdCall, "options");
    AtProtobuf optionsTag = new AtProtobuf();
    optionsTag.tag(4);
    ProtoBuilder.tagLast(optionsTag, options);
  }

  @Override
  public final void encode(Object obj, Object arg) {
        ValueHelpers.ensureNullObject(obj);
        // The second argument must be an ObjectEncoderContext, or this cast throws
        // ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) arg;
        throw null;
  }
}
