package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldBuilder;
import proto.ProtoBuilder;

/**
 * Encoder with a single field, modelLanguage, tagged 1.
 */
public final class ModelLanguageEncoder implements ObjectEncoder {
    public static final ModelLanguageEncoder INSTANCE = new ModelLanguageEncoder();

    // Field descriptor with its tag
    static {
        MultiTypeHandler handler1 = new MultiTypeHandler("modelLanguage");

        FieldBuilder builder1 = new FieldBuilder(10);
        builder1.tag = 1;
        // Tag 1 is part of the encoded format; changing it breaks data already written.
        ProtoBuilder.tagLast(builder1, handler1);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }
}
