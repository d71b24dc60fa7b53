package app.core3;

import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.feedback.MultiTypeHandler;
import app.fields.FieldBuilder;
import app.proto.ProtoBuilder;
import app.render.ValueHelpers;

/**
 * Field schema with a single field, identifiedLanguages, which carries tag 1 and is closed by
 * finishField.
 */
public final class LanguagesEncoder
implements ObjectEncoder {
    public static final LanguagesEncoder INSTANCE = new LanguagesEncoder();

    static {
        FieldBuilder languages = new FieldBuilder("identifiedLanguages");
        ProtoBuilder languagesTag = new ProtoBuilder(10);
        languagesTag.tag = 1;
        MultiTypeHandler.finishField(languagesTag, languages);
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(object);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
