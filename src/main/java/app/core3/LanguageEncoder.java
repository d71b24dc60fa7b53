package app.core3;

import app.render.ValueHelpers;
import app.feedback.MultiTypeHandler;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protofields.FieldBuilder;
import protohelpers.ProtoBuilder;

/**
 * Encoder for a message whose two fields, sourceLanguage and targetLanguage, are registered under
 * tags 1 and 2.
 */
public final class LanguageEncoder
        implements ObjectEncoder {
    public static final LanguageEncoder instance = new LanguageEncoder();

    // Registers the tagged "sourceLanguage" and "targetLanguage" fields.
    static {
        MultiTypeHandler sourceLanguage = new MultiTypeHandler("sourceLanguage");
        FieldBuilder sourceTag = new FieldBuilder(10);
        sourceTag.tag = 1;
        // addFieldAndNext registers the source field and returns the handler for the next one,
        // which addLastField then completes.
        MultiTypeHandler targetLanguage = ProtoBuilder.addFieldAndNext(sourceTag, sourceLanguage, "targetLanguage");
        FieldBuilder targetTag = new FieldBuilder(10);
        targetTag.tag = 2;
        ProtoBuilder.addLastField(targetTag, targetLanguage);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
