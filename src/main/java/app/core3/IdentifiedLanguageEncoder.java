package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuild.ProtoBuilder;
import protofield.FieldBuilder;

/**
 * Encodes a single field, "identifiedLanguage", at tag 1. All callers share the one INSTANCE.
 */
public final class IdentifiedLanguageEncoder implements ObjectEncoder {
    public static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        MultiTypeHandler identifiedLanguageField = new MultiTypeHandler("identifiedLanguage");
        FieldBuilder identifiedLanguageTag = new FieldBuilder(10);
        identifiedLanguageTag.tag = 1;
        ProtoBuilder.build(identifiedLanguageTag, identifiedLanguageField);
    }

    @Override
    public final void encode(Object value, Object context) {
        // The value check runs before the context cast, so it fails first.
        ValueHelpers.checkValue(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
