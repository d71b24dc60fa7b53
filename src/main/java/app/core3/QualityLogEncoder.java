/*
 * Firebase ObjectEncoder singleton whose static initializer declares four protobuf fields for an
 * image quality log event: inferenceCommonLogEvent, options, imageInfo and imageQualityScores,
 * tagged 1 to 4.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class QualityLogEncoder implements ObjectEncoder {

  /**
   * Shared instance; with no instance fields, one object serves every caller.
   */
  public static final QualityLogEncoder instance = new QualityLogEncoder();

  // Each addField call tags the previous field and starts the next one.
  static {
    FieldDescriptor.Builder commonEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
    AtProtobuf commonEventTag = new AtProtobuf();
    commonEventTag.tag(1);
    FieldDescriptor.Builder options = ProtoBuilder.tagAndNext(commonEventTag, commonEvent, "options");
    AtProtobuf optionsTag = new AtProtobuf();
    optionsTag.tag(2);
    FieldDescriptor.Builder imageInfo = ProtoBuilder.tagAndNext(optionsTag, options, "imageInfo");
    AtProtobuf imageInfoTag = new AtProtobuf();
    imageInfoTag.tag(3);
    // Tags 1 to 3 match the inference encoder's fields; imageQualityScores adds tag 4 at the end
    // of the chain.
    FieldDescriptor.Builder qualityScores = ProtoBuilder.tagAndNext(imageInfoTag, imageInfo, "imageQualityScores");
    AtProtobuf qualityScoresTag = new AtProtobuf();
    qualityScoresTag.tag(4);
    // Changing any tag number here alters how already encoded data decodes.
    ProtoBuilder.tagLast(qualityScoresTag, qualityScores);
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
