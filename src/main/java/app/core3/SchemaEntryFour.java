package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.FieldBuilder;
import support.ProtoBuilder;

/**
 * Encoder singleton. The static block builds descriptors for eventType and errorCode with tags 1
 * and 2 in that order.
 */
public final class SchemaEntryFour implements ObjectEncoder {
    public static final SchemaEntryFour instance = new SchemaEntryFour();

    static {
        MultiTypeHandler eventType = new MultiTypeHandler("eventType");
        FieldBuilder eventTypeProperty = new FieldBuilder(10);
        eventTypeProperty.tag = 1;
        MultiTypeHandler errorCode = ProtoBuilder.addField(eventTypeProperty, eventType, "errorCode");
        FieldBuilder errorCodeProperty = new FieldBuilder(10);
        errorCodeProperty.tag = 2;
        // The last field uses addFinalField instead of addField.
        ProtoBuilder.addFinalField(errorCodeProperty, errorCode);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
