/*
 * Declares a Firebase ObjectEncoder singleton for a detector-mode message whose static initializer
 * describes three protobuf fields: detectorMode with tag 1, streamModeSmoothingRatio with tag 2
 * and rawSizeMaskEnabled with tag 3. Each ProtoBuilder.tagAndNext call takes the tagged
 * annotation, the current field's builder and the next field's name, and returns the builder for
 * that next field; tagLast ends the chain.
 */
package app.core3;

import app.render.ValueHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class DetectorModeEncoder implements ObjectEncoder {
    /**
     * The class has no instance fields, so this one shared instance serves every caller.
     */
    public static final DetectorModeEncoder INSTANCE = new DetectorModeEncoder();

    static {
        FieldDescriptor.Builder detectorModeBuilder = FieldDescriptor.builder("detectorMode");
        AtProtobuf detectorModeField = new AtProtobuf();
        detectorModeField.tag(1);
        FieldDescriptor.Builder smoothingRatioBuilder = ProtoBuilder.tagAndNext(detectorModeField, detectorModeBuilder, "streamModeSmoothingRatio");
        AtProtobuf smoothingRatioField = new AtProtobuf();
        smoothingRatioField.tag(2);
        FieldDescriptor.Builder rawSizeMaskBuilder = ProtoBuilder.tagAndNext(smoothingRatioField, smoothingRatioBuilder, "rawSizeMaskEnabled");
        AtProtobuf rawSizeMaskField = new AtProtobuf();
        rawSizeMaskField.tag(3);
        ProtoBuilder.tagLast(rawSizeMaskField, rawSizeMaskBuilder);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
