/*
 * Declares a shared ObjectEncoder for model options with two protobuf fields, maxResults tagged 1
 * and modelType tagged 2. The static block passes the first tag and builder to tagAndNext, which
 * returns the modelType builder. tagLast then finishes with the second pair.
 */
package app.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;

public final class ModelOptionsEncoder implements ObjectEncoder {
    public static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();

    static {
        FieldDescriptor.Builder maxResultsField = FieldDescriptor.builder("maxResults");
        AtProtobuf maxResultsTag = new AtProtobuf();
        maxResultsTag.tag(1);
        FieldDescriptor.Builder modelTypeField = ProtoBuilder.tagAndNext(maxResultsTag, maxResultsField, "modelType");
        AtProtobuf modelTypeTag = new AtProtobuf();
        modelTypeTag.tag(2);
        ProtoBuilder.tagLast(modelTypeTag, modelTypeField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
