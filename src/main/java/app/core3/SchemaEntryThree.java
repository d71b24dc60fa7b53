package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.FieldBuilder;
import support.ProtoBuilder;

/**
 * Encoder singleton. The static block builds descriptors for options, eventType and errorCode with
 * tags 1, 2 and 3 in that order.
 */
public final class SchemaEntryThree implements ObjectEncoder {
    public static final SchemaEntryThree instance = new SchemaEntryThree();

    static {
        MultiTypeHandler options = new MultiTypeHandler("options");
        FieldBuilder optionsProperty = new FieldBuilder(10);
        optionsProperty.tag = 1;
        // Each addField result names the next field, so keep the order and tags in step.
        MultiTypeHandler eventType = ProtoBuilder.addField(optionsProperty, options, "eventType");
        FieldBuilder eventTypeProperty = new FieldBuilder(10);
        eventTypeProperty.tag = 2;
        MultiTypeHandler errorCode = ProtoBuilder.addField(eventTypeProperty, eventType, "errorCode");
        FieldBuilder errorCodeProperty = new FieldBuilder(10);
        errorCodeProperty.tag = 3;
        ProtoBuilder.addFinalField(errorCodeProperty, errorCode);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
