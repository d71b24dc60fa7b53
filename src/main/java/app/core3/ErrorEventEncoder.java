/*
 * Declares a Firebase ObjectEncoder singleton for an error-event message whose static initializer
 * describes four protobuf fields in order: errorCode with tag 1, imageInfo with tag 2, isColdCall
 * with tag 3 and params with tag 4. Each ProtoBuilder.tagAndNext call applies the tagged
 * annotation to the current builder and returns the builder for the next name, and tagLast closes
 * the chain at params.
 */
package app.core3;

import app.render.ValueHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class ErrorEventEncoder implements ObjectEncoder {
    /**
     * The class has no instance fields, so this one shared instance serves every caller.
     */
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeField = new AtProtobuf();
        errorCodeField.tag(1);
        FieldDescriptor.Builder imageInfoBuilder = ProtoBuilder.tagAndNext(errorCodeField, errorCodeBuilder, "imageInfo");
        AtProtobuf imageInfoField = new AtProtobuf();
        imageInfoField.tag(2);
        FieldDescriptor.Builder isColdCallBuilder = ProtoBuilder.tagAndNext(imageInfoField, imageInfoBuilder, "isColdCall");
        AtProtobuf isColdCallField = new AtProtobuf();
        isColdCallField.tag(3);
        FieldDescriptor.Builder paramsBuilder = ProtoBuilder.tagAndNext(isColdCallField, isColdCallBuilder, "params");
        AtProtobuf paramsField = new AtProtobuf();
        paramsField.tag(4);
        ProtoBuilder.tagLast(paramsField, paramsBuilder);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
