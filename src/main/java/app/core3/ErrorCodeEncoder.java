/*
 * Declares a Firebase ObjectEncoder singleton for a message with one protobuf field, errorCode
 * with tag 1. Because there is no following field, the builder goes straight to
 * ProtoBuilder.tagLast instead of through tagAndNext.
 */
package app.core3;

import app.render.ValueHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeField = new AtProtobuf();
        errorCodeField.tag(1);
        ProtoBuilder.tagLast(errorCodeField, errorCodeBuilder);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
