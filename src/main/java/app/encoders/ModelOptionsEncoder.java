package app.encoders;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import camera.FieldBuilder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import proto.ProtoBuilder;

/**
 * Singleton encoder with two fields: maxResults at tag 1 and modelType at tag 2. The second is
 * chained from the first through ProtoBuilder.field.
 */
public final class ModelOptionsEncoder implements ObjectEncoder {
    public static final ModelOptionsEncoder INSTANCE = new ModelOptionsEncoder();

    static {
        MultiTypeHandler maxResultsField = new MultiTypeHandler("maxResults");
        FieldBuilder maxResultsTag = new FieldBuilder(11);
        maxResultsTag.tag = 1;
        MultiTypeHandler modelTypeField = ProtoBuilder.field(maxResultsTag, maxResultsField, "modelType");
        FieldBuilder modelTypeTag = new FieldBuilder(11);
        modelTypeTag.tag = 2;
        ProtoBuilder.build(modelTypeTag, modelTypeField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
