/*
 * ObjectEncoder singleton for a message with a single protobuf field, identifiedLanguages, under
 * tag 1. Its descriptor is built once in the static initializer and closed with tagLast, since no
 * other field follows.
 */
package app.core3;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.render.ValueHelpers;

public final class LanguagesEncoder
implements ObjectEncoder {
    public static final LanguagesEncoder INSTANCE = new LanguagesEncoder();

    static {
        FieldDescriptor.Builder languages = FieldDescriptor.builder("identifiedLanguages");
        AtProtobuf languagesTag = new AtProtobuf();
        languagesTag.tag(1);
        ProtoBuilder.tagLast(languagesTag, languages);
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(object);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
