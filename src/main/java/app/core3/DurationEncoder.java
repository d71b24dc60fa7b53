/*
 * A Firebase ObjectEncoder for a two-field duration message, with errorCode under protobuf tag 1
 * and durationMs under tag 2. In the static block, tagAndNext pairs errorCode's builder with its
 * tag and returns the durationMs builder, and tagLast then tags that builder.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.proto.AtProtobuf;

public final class DurationEncoder implements ObjectEncoder {
    public static final DurationEncoder INSTANCE = new DurationEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder errorCodeField = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(1);
        FieldDescriptor.Builder durationMsField = ProtoBuilder.tagAndNext(errorCodeTag, errorCodeField, "durationMs");
        AtProtobuf durationMsTag = new AtProtobuf();
        durationMsTag.tag(2);
        ProtoBuilder.tagLast(durationMsTag, durationMsField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        // When context is not an ObjectEncoderContext, this cast throws ClassCastException first.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
