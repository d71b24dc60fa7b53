package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuild.ProtoBuilder;
import protofield.FieldBuilder;

/**
 * Encodes "identifyLanguageConfidenceThreshold", "identifyAllLanguagesConfidenceThreshold" and
 * "confidenceThreshold" at tags 1, 2 and 3.
 */
public final class ConfidenceThresholdEncoder implements ObjectEncoder {
    public static final ConfidenceThresholdEncoder INSTANCE = new ConfidenceThresholdEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        MultiTypeHandler identifyLanguageField = new MultiTypeHandler("identifyLanguageConfidenceThreshold");
        FieldBuilder identifyLanguageTag = new FieldBuilder(10);
        identifyLanguageTag.tag = 1;
        // Each buildAndNext finishes the previous field and returns the next one, so tags follow
        // the chain order.
        MultiTypeHandler identifyAllLanguagesField = ProtoBuilder.buildAndNext(identifyLanguageTag, identifyLanguageField, "identifyAllLanguagesConfidenceThreshold");
        FieldBuilder identifyAllLanguagesTag = new FieldBuilder(10);
        identifyAllLanguagesTag.tag = 2;
        MultiTypeHandler confidenceThresholdField = ProtoBuilder.buildAndNext(identifyAllLanguagesTag, identifyAllLanguagesField, "confidenceThreshold");
        FieldBuilder confidenceThresholdTag = new FieldBuilder(10);
        confidenceThresholdTag.tag = 3;
        ProtoBuilder.build(confidenceThresholdTag, confidenceThresholdField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.checkValue(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
