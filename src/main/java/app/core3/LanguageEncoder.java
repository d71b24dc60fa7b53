/*
 * Firebase ObjectEncoder exposed as one shared instance. Its protobuf field descriptors,
 * sourceLanguage with tag 1 and targetLanguage with tag 2, are set up once when the class loads.
 */
package app.core3;

import app.render.ValueHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class LanguageEncoder
        implements ObjectEncoder {
    public static final LanguageEncoder instance = new LanguageEncoder();

    // Registers the tagged "sourceLanguage" and "targetLanguage" fields.
    static {
        FieldDescriptor.Builder sourceLanguage = FieldDescriptor.builder("sourceLanguage");
        AtProtobuf sourceTag = new AtProtobuf();
        sourceTag.tag(1);
        // tagAndNext takes the tag-1 annotation together with the sourceLanguage builder and
        // returns the builder for targetLanguage, which tagLast then pairs with tag 2.
        FieldDescriptor.Builder targetLanguage = ProtoBuilder.tagAndNext(sourceTag, sourceLanguage, "targetLanguage");
        AtProtobuf targetTag = new AtProtobuf();
        targetTag.tag(2);
        ProtoBuilder.tagLast(targetTag, targetLanguage);
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
