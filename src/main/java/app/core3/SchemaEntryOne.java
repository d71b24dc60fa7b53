package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import fields.FieldBuilder;
import support.ProtoBuilder;

/**
 * Encoder singleton. The static block builds descriptors for errorCode, imageInfo and isColdCall
 * with tags 1, 2 and 3 in that order.
 */
public final class SchemaEntryOne implements ObjectEncoder {
    public static final SchemaEntryOne instance = new SchemaEntryOne();

    static {
        MultiTypeHandler errorCode = new MultiTypeHandler("errorCode");
        FieldBuilder errorCodeProperty = new FieldBuilder(10);
        errorCodeProperty.tag = 1;
        // addField takes the current name's descriptor and returns the handler for the named next
        // field.
        MultiTypeHandler imageInfo = ProtoBuilder.addField(errorCodeProperty, errorCode, "imageInfo");
        FieldBuilder imageInfoProperty = new FieldBuilder(10);
        imageInfoProperty.tag = 2;
        MultiTypeHandler isColdCall = ProtoBuilder.addField(imageInfoProperty, imageInfo, "isColdCall");
        FieldBuilder isColdCallProperty = new FieldBuilder(10);
        isColdCallProperty.tag = 3;
        ProtoBuilder.addFinalField(isColdCallProperty, isColdCall);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
