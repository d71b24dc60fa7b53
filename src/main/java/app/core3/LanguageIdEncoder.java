package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldBuilder;
import proto.ProtoBuilder;

/**
 * Encoder declaring fields confidence and languageCode with tags 1 and 2.
 */
public final class LanguageIdEncoder implements ObjectEncoder {
    public static final LanguageIdEncoder INSTANCE = new LanguageIdEncoder();

    // Field descriptors with their tags
    static {
        MultiTypeHandler handler1 = new MultiTypeHandler("confidence");
        FieldBuilder builder1 = new FieldBuilder(10);
        builder1.tag = 1;
        // Tag numbers identify fields in the output and must not be swapped or reused.
        MultiTypeHandler handler2 = ProtoBuilder.tagAndNext(builder1, handler1, "languageCode");
        FieldBuilder builder2 = new FieldBuilder(10);
        builder2.tag = 2;
        ProtoBuilder.tagLast(builder2, handler2);
    }


    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }

}
