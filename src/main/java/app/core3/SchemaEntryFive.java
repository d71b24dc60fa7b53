package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.FieldBuilder;
import support.ProtoBuilder;

/**
 * Encoder singleton. The static block builds descriptors for isFaceMeshEnabled and useCase with
 * tags 1 and 2 in that order.
 */
public final class SchemaEntryFive implements ObjectEncoder {
    public static final SchemaEntryFive instance = new SchemaEntryFive();

    static {
        MultiTypeHandler faceMesh = new MultiTypeHandler("isFaceMeshEnabled");
        FieldBuilder faceMeshProperty = new FieldBuilder(10);
        faceMeshProperty.tag = 1;
        MultiTypeHandler useCase = ProtoBuilder.addField(faceMeshProperty, faceMesh, "useCase");
        FieldBuilder useCaseProperty = new FieldBuilder(10);
        useCaseProperty.tag = 2;
        // The last field uses addFinalField instead of addField.
        ProtoBuilder.addFinalField(useCaseProperty, useCase);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
