/*
 * Firebase ObjectEncoder singleton whose static initializer declares the protobuf fields of an
 * inference log event: inferenceCommonLogEvent, options and imageInfo, tagged 1, 2 and 3.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class InferenceLogEncoder implements ObjectEncoder {

  public static final InferenceLogEncoder instance = new InferenceLogEncoder();

  // Each addField call tags the previous field and starts the next one.
  static {
    FieldDescriptor.Builder commonEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
    AtProtobuf commonEventTag = new AtProtobuf();
    // Tags follow declaration order; the common event field must keep tag 1 for already encoded
    // data to stay readable.
    commonEventTag.tag(1);
    FieldDescriptor.Builder options = ProtoBuilder.tagAndNext(commonEventTag, commonEvent, "options");
    AtProtobuf optionsTag = new AtProtobuf();
    optionsTag.tag(2);
    FieldDescriptor.Builder imageInfo = ProtoBuilder.tagAndNext(optionsTag, options, "imageInfo");
    AtProtobuf imageInfoTag = new AtProtobuf();
    imageInfoTag.tag(3);
    // tagLast takes no further field name, so imageInfo closes the chain as the final field.
    ProtoBuilder.tagLast(imageInfoTag, imageInfo);
  }

  @Override
  public final void encode(Object obj, Object arg) {
        ValueHelpers.ensureNullObject(obj);
        // A second argument of any other type makes this cast throw ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) arg;
        throw null;
  }
}
