package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.FieldBuilder;
import support.ProtoBuilder;

/**
 * Encoder singleton with a single field, confidence, at tag 1.
 */
public final class SchemaEntrySix implements ObjectEncoder {
    public static final SchemaEntrySix instance = new SchemaEntrySix();

    static {
        MultiTypeHandler confidence = new MultiTypeHandler("confidence");
        FieldBuilder confidenceProperty = new FieldBuilder(10);
        confidenceProperty.tag = 1;
        // With only one field, the chain closes at once.
        ProtoBuilder.addFinalField(confidenceProperty, confidence);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
