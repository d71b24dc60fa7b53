/*
 * Shared Firebase ObjectEncoder. Its static block describes two fields: confidence with protobuf
 * tag 1 and languageCode with tag 2.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class LanguageIdEncoder implements ObjectEncoder {
    public static final LanguageIdEncoder INSTANCE = new LanguageIdEncoder();

    // Field descriptors with their tags
    static {
        FieldDescriptor.Builder handler1 = FieldDescriptor.builder("confidence");
        AtProtobuf builder1 = new AtProtobuf();
        builder1.tag(1);
        // The confidence builder and its tag-1 AtProtobuf are chained on to languageCode, and
        // tagLast then gives languageCode tag 2.
        FieldDescriptor.Builder handler2 = ProtoBuilder.tagAndNext(builder1, handler1, "languageCode");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(2);
        ProtoBuilder.tagLast(builder2, handler2);
    }


    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }

}
