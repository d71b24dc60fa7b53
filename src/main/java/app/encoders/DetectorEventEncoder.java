/*
 * Declares a shared ObjectEncoder whose static block lays out three protobuf fields in tag order:
 * inferenceCommonLogEvent as 1, options as 2 and imageInfo as 3. Each AtProtobuf tag goes to
 * ProtoBuilder with its field's builder. tagAndNext then yields the builder for the following
 * name, and tagLast takes the final pair, so the literal tags must stay in step with the call
 * order.
 */
package app.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;

public final class DetectorEventEncoder implements ObjectEncoder {
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    static {
        FieldDescriptor.Builder commonEventField = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf commonEventTag = new AtProtobuf();
        commonEventTag.tag(1);
        FieldDescriptor.Builder optionsField = ProtoBuilder.tagAndNext(commonEventTag, commonEventField, "options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(2);
        FieldDescriptor.Builder imageInfoField = ProtoBuilder.tagAndNext(optionsTag, optionsField, "imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(3);
        ProtoBuilder.tagLast(imageInfoTag, imageInfoField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
