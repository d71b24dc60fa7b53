/*
 * A Firebase ObjectEncoder for a confidence-threshold message with three protobuf fields:
 * identifyLanguageConfidenceThreshold, identifyAllLanguagesConfidenceThreshold and
 * confidenceThreshold, tagged 1, 2 and 3. The static block runs one chain through ProtoBuilder.
 * Each tagAndNext call takes a field's AtProtobuf tag, that field's builder and the next field's
 * name, and returns the builder that the next step tags. tagLast closes the chain with the final
 * field. Callers share the INSTANCE singleton.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.proto.AtProtobuf;

public final class ConfidenceThresholdEncoder implements ObjectEncoder {
    public static final ConfidenceThresholdEncoder INSTANCE = new ConfidenceThresholdEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder identifyLanguageField = FieldDescriptor.builder("identifyLanguageConfidenceThreshold");
        AtProtobuf identifyLanguageTag = new AtProtobuf();
        identifyLanguageTag.tag(1);
        FieldDescriptor.Builder identifyAllLanguagesField = ProtoBuilder.tagAndNext(identifyLanguageTag, identifyLanguageField, "identifyAllLanguagesConfidenceThreshold");
        AtProtobuf identifyAllLanguagesTag = new AtProtobuf();
        identifyAllLanguagesTag.tag(2);
        FieldDescriptor.Builder confidenceThresholdField = ProtoBuilder.tagAndNext(identifyAllLanguagesTag, identifyAllLanguagesField, "confidenceThreshold");
        AtProtobuf confidenceThresholdTag = new AtProtobuf();
        confidenceThresholdTag.tag(3);
        ProtoBuilder.tagLast(confidenceThresholdTag, confidenceThresholdField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        // When context is not an ObjectEncoderContext, this cast throws ClassCastException before
        // the throw below is reached.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
