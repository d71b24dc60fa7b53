/*
 * Declares a shared ObjectEncoder for speech events with three protobuf fields: language tagged 1,
 * durationMs tagged 2 and errorCode tagged 3. The static block builds the descriptors in that
 * order. Each tagAndNext call pairs the current tag with its builder and returns the builder for
 * the next name, and tagLast consumes the final pair.
 */
package app.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;

public final class SpeechEventEncoder implements ObjectEncoder {
    public static final SpeechEventEncoder INSTANCE = new SpeechEventEncoder();

    static {
        FieldDescriptor.Builder languageField = FieldDescriptor.builder("language");
        AtProtobuf languageTag = new AtProtobuf();
        languageTag.tag(1);
        FieldDescriptor.Builder durationField = ProtoBuilder.tagAndNext(languageTag, languageField, "durationMs");
        AtProtobuf durationTag = new AtProtobuf();
        durationTag.tag(2);
        FieldDescriptor.Builder errorCodeField = ProtoBuilder.tagAndNext(durationTag, durationField, "errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(3);
        ProtoBuilder.tagLast(errorCodeTag, errorCodeField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
