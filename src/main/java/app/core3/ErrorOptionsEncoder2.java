/*
 * A Firebase ObjectEncoder for a two-field message, with options under protobuf tag 1 and
 * errorCode under tag 2. In the static block, tagAndNext pairs the options builder with its tag
 * and returns the errorCode builder, and tagLast then tags that builder. OptionsErrorEncoder2
 * declares the same layout.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.proto.AtProtobuf;

public final class ErrorOptionsEncoder2 implements ObjectEncoder {
    public static final ErrorOptionsEncoder2 INSTANCE = new ErrorOptionsEncoder2();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder optionsField = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(1);
        FieldDescriptor.Builder errorCodeField = ProtoBuilder.tagAndNext(optionsTag, optionsField, "errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(2);
        ProtoBuilder.tagLast(errorCodeTag, errorCodeField);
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
