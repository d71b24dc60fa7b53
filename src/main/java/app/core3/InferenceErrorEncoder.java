/*
 * ObjectEncoder singleton describing an inference error message with five protobuf fields:
 * errorCode, isColdCall, inputsFormats, outputFormats and options, tagged 1 to 5 in that order.
 * The static block chains the descriptors. Each AtProtobuf gets its tag, then
 * ProtoBuilder.tagAndNext takes it with the current builder and returns the builder for the next
 * named field. tagLast closes the final field.
 */
package app.core3;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.render.ValueHelpers;

public final class InferenceErrorEncoder
implements ObjectEncoder {
    public static final InferenceErrorEncoder INSTANCE = new InferenceErrorEncoder();

    static {
        FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        // Each tag number must stay unique within this message, since it alone identifies the
        // field on the wire.
        FieldDescriptor.Builder isColdCall = ProtoBuilder.tagAndNext(errorCodeTag, errorCode, "isColdCall");
        AtProtobuf isColdCallTag = new AtProtobuf();
        isColdCallTag.tag(2);
        FieldDescriptor.Builder inputsFormats = ProtoBuilder.tagAndNext(isColdCallTag, isColdCall, "inputsFormats");
        AtProtobuf inputsFormatsTag = new AtProtobuf();
        inputsFormatsTag.tag(3);
        FieldDescriptor.Builder outputFormats = ProtoBuilder.tagAndNext(inputsFormatsTag, inputsFormats, "outputFormats");
        AtProtobuf outputFormatsTag = new AtProtobuf();
        outputFormatsTag.tag(4);
        FieldDescriptor.Builder options = ProtoBuilder.tagAndNext(outputFormatsTag, outputFormats, "options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(5);
        ProtoBuilder.tagLast(optionsTag, options);
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(object);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
