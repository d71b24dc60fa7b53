package app.core3;

import app.render.ValueHelpers;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

/**
 * Field tags are result 1 and ok 2. They must stay unique and unchanged, since readers match
 * fields by tag.
 */
public final class ResultEncoder implements ObjectEncoder {
    public static final ResultEncoder INSTANCE = new ResultEncoder();

    static {
        FieldDescriptor.Builder resultBuilder = FieldDescriptor.builder("result");
        AtProtobuf resultField = new AtProtobuf();
        resultField.tag(1);
        FieldDescriptor.Builder okBuilder = ProtoBuilder.tagAndNext(resultField, resultBuilder, "ok");
        AtProtobuf okField = new AtProtobuf();
        okField.tag(2);
        ProtoBuilder.tagLast(okField, okBuilder);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
