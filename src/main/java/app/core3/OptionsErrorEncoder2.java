package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuild.ProtoBuilder;
import protofield.FieldBuilder;

/**
 * Encodes "options" at tag 1 and "errorCode" at tag 2.
 */
public final class OptionsErrorEncoder2 implements ObjectEncoder {
    public static final OptionsErrorEncoder2 INSTANCE = new OptionsErrorEncoder2();

    // Builds the field descriptors; the results are not kept.
    static {
        MultiTypeHandler optionsField = new MultiTypeHandler("options");
        FieldBuilder optionsTag = new FieldBuilder(10);
        optionsTag.tag = 1;
        // Finishes the options field and returns the errorCode field, which the next tag is built
        // against. This keeps names and tags paired in order.
        MultiTypeHandler errorCodeField = ProtoBuilder.buildAndNext(optionsTag, optionsField, "errorCode");
        FieldBuilder errorCodeTag = new FieldBuilder(10);
        errorCodeTag.tag = 2;
        ProtoBuilder.build(errorCodeTag, errorCodeField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.checkValue(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
