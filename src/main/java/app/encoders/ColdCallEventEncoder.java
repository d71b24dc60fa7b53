/*
 * Describes a three-field protobuf message to the Firebase encoders library through one shared
 * ObjectEncoder: errorCode gets tag 1, imageInfo tag 2 and isColdCall tag 3. The static block
 * builds these descriptors once, when the class loads, handing each AtProtobuf tag together with
 * its field's builder to ProtoBuilder.
 */
package app.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;

public final class ColdCallEventEncoder implements ObjectEncoder {
    /**
     * The class has no instance fields, so this single instance can serve every caller.
     */
    public static final ColdCallEventEncoder INSTANCE = new ColdCallEventEncoder();

    static {
        FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        // tagAndNext takes the previous field's tag and builder plus the next field's name, and
        // the builder it returns is the one paired with the next tag.
        FieldDescriptor.Builder imageInfoField = ProtoBuilder.tagAndNext(errorCodeTag, errorCodeField, "imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(2);
        FieldDescriptor.Builder coldCallField = ProtoBuilder.tagAndNext(imageInfoTag, imageInfoField, "isColdCall");
        AtProtobuf coldCallTag = new AtProtobuf();
        coldCallTag.tag(3);
        ProtoBuilder.tagLast(coldCallTag, coldCallField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
