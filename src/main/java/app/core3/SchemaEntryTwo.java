package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.FieldBuilder;
import support.ProtoBuilder;

/**
 * Encoder singleton. The static block builds descriptors for inferenceCommonLogEvent, options and
 * imageInfo with tags 1, 2 and 3 in that order.
 */
public final class SchemaEntryTwo implements ObjectEncoder {
    public static final SchemaEntryTwo instance = new SchemaEntryTwo();

    static {
        MultiTypeHandler logEvent = new MultiTypeHandler("inferenceCommonLogEvent");
        FieldBuilder logEventProperty = new FieldBuilder(10);
        logEventProperty.tag = 1;
        MultiTypeHandler options = ProtoBuilder.addField(logEventProperty, logEvent, "options");
        FieldBuilder optionsProperty = new FieldBuilder(10);
        optionsProperty.tag = 2;
        MultiTypeHandler imageInfo = ProtoBuilder.addField(optionsProperty, options, "imageInfo");
        FieldBuilder imageInfoProperty = new FieldBuilder(10);
        imageInfoProperty.tag = 3;
        // addFinalField closes the chain with the last name's descriptor.
        ProtoBuilder.addFinalField(imageInfoProperty, imageInfo);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
