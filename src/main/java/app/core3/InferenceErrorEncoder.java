package app.core3;

import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.feedback.MultiTypeHandler;
import app.fields.FieldBuilder;
import app.proto.ProtoBuilder;
import app.render.ValueHelpers;

/**
 * Field schema declared in order: errorCode tag 1, isColdCall 2, inputsFormats 3, outputFormats 4,
 * options 5. Each tag is paired with the field named just before it, so reordering the calls
 * shifts the tags.
 */
public final class InferenceErrorEncoder
implements ObjectEncoder {
    public static final InferenceErrorEncoder INSTANCE = new InferenceErrorEncoder();

    static {
        FieldBuilder errorCode = new FieldBuilder("errorCode");
        ProtoBuilder errorCodeTag = new ProtoBuilder(10);
        errorCodeTag.tag = 1;
        FieldBuilder isColdCall = MultiTypeHandler.nextField(errorCodeTag, errorCode, "isColdCall");
        ProtoBuilder isColdCallTag = new ProtoBuilder(10);
        isColdCallTag.tag = 2;
        FieldBuilder inputsFormats = MultiTypeHandler.nextField(isColdCallTag, isColdCall, "inputsFormats");
        ProtoBuilder inputsFormatsTag = new ProtoBuilder(10);
        inputsFormatsTag.tag = 3;
        FieldBuilder outputFormats = MultiTypeHandler.nextField(inputsFormatsTag, inputsFormats, "outputFormats");
        ProtoBuilder outputFormatsTag = new ProtoBuilder(10);
        outputFormatsTag.tag = 4;
        FieldBuilder options = MultiTypeHandler.nextField(outputFormatsTag, outputFormats, "options");
        ProtoBuilder optionsTag = new ProtoBuilder(10);
        optionsTag.tag = 5;
        MultiTypeHandler.finishField(optionsTag, options);
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(object);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
