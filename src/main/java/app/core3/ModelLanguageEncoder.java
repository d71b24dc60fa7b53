package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

/**
 * Encoder with a single field, modelLanguage, tagged 1.
 */
public final class ModelLanguageEncoder implements ObjectEncoder {
    public static final ModelLanguageEncoder INSTANCE = new ModelLanguageEncoder();

    // Field descriptor with its tag
    static {
        FieldDescriptor.Builder handler1 = FieldDescriptor.builder("modelLanguage");

        AtProtobuf builder1 = new AtProtobuf();
        builder1.tag(1);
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
