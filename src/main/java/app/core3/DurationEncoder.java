package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuild.ProtoBuilder;
import protofield.FieldBuilder;

/**
 * Encodes "errorCode" at tag 1 and "durationMs" at tag 2.
 */
public final class DurationEncoder implements ObjectEncoder {
    public static final DurationEncoder INSTANCE = new DurationEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        MultiTypeHandler errorCodeField = new MultiTypeHandler("errorCode");
        FieldBuilder errorCodeTag = new FieldBuilder(10);
        errorCodeTag.tag = 1;
        // Finishes errorCode and returns durationMs, which the following tag is built against.
        // Keep each tag beside its field.
        MultiTypeHandler durationMsField = ProtoBuilder.buildAndNext(errorCodeTag, errorCodeField, "durationMs");
        FieldBuilder durationMsTag = new FieldBuilder(10);
        durationMsTag.tag = 2;
        ProtoBuilder.build(durationMsTag, durationMsField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.checkValue(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
