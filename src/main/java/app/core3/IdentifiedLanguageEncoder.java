/*
 * A Firebase ObjectEncoder for a single-field message, with identifiedLanguage under protobuf tag
 * 1. With only one field there is no tagAndNext step, so the static block passes the first builder
 * straight to tagLast.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.proto.AtProtobuf;

public final class IdentifiedLanguageEncoder implements ObjectEncoder {
    public static final IdentifiedLanguageEncoder INSTANCE = new IdentifiedLanguageEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder identifiedLanguageField = FieldDescriptor.builder("identifiedLanguage");
        AtProtobuf identifiedLanguageTag = new AtProtobuf();
        identifiedLanguageTag.tag(1);
        ProtoBuilder.tagLast(identifiedLanguageTag, identifiedLanguageField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        // When context is not an ObjectEncoderContext, this cast throws ClassCastException first.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
