/*
 * A Firebase ObjectEncoder for a detection event with four protobuf fields: errorCode, isColdCall,
 * imageInfo and detectorOptions, tagged 1 through 4 in that order. The static block chains the
 * fields through ProtoBuilder. Each tagAndNext call pairs a field's builder with its AtProtobuf
 * tag and returns the builder for the next name. tagLast ends the chain at detectorOptions.
 * Callers share the INSTANCE singleton.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.proto.AtProtobuf;

public final class DetectionEventEncoder implements ObjectEncoder {
    public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        FieldDescriptor.Builder isColdCallField = ProtoBuilder.tagAndNext(errorCodeTag, errorCodeField, "isColdCall");
        AtProtobuf isColdCallTag = new AtProtobuf();
        isColdCallTag.tag(2);
        FieldDescriptor.Builder imageInfoField = ProtoBuilder.tagAndNext(isColdCallTag, isColdCallField, "imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(3);
        FieldDescriptor.Builder detectorOptionsField = ProtoBuilder.tagAndNext(imageInfoTag, imageInfoField, "detectorOptions");
        AtProtobuf detectorOptionsTag = new AtProtobuf();
        detectorOptionsTag.tag(4);
        ProtoBuilder.tagLast(detectorOptionsTag, detectorOptionsField);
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
