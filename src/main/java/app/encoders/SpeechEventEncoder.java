package app.encoders;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import camera.FieldBuilder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import proto.ProtoBuilder;

/**
 * Singleton encoder. The static block chains language, durationMs and errorCode to tags 1, 2 and
 * 3. Each ProtoBuilder.field call takes the previous tag and handler plus the next field name.
 */
public final class SpeechEventEncoder implements ObjectEncoder {
    public static final SpeechEventEncoder INSTANCE = new SpeechEventEncoder();

    static {
        MultiTypeHandler languageField = new MultiTypeHandler("language");
        FieldBuilder languageTag = new FieldBuilder(11);
        languageTag.tag = 1;
        MultiTypeHandler durationField = ProtoBuilder.field(languageTag, languageField, "durationMs");
        FieldBuilder durationTag = new FieldBuilder(11);
        durationTag.tag = 2;
        MultiTypeHandler errorCodeField = ProtoBuilder.field(durationTag, durationField, "errorCode");
        FieldBuilder errorCodeTag = new FieldBuilder(11);
        errorCodeTag.tag = 3;
        ProtoBuilder.build(errorCodeTag, errorCodeField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
