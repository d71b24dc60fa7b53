package app.core3;

import app.render.ValueHelpers;
import descriptors.DescriptorBuilder;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuf.FieldBuilder;
import util.ProtoBuilder;

/**
 * Field tags are result 1 and ok 2. They must stay unique and unchanged, since readers match
 * fields by tag.
 */
public final class ResultEncoder implements ObjectEncoder {
    public static final ResultEncoder INSTANCE = new ResultEncoder();

    static {
        DescriptorBuilder resultBuilder = new DescriptorBuilder("result");
        FieldBuilder resultField = new FieldBuilder(10);
        resultField.tag = 1;
        DescriptorBuilder okBuilder = ProtoBuilder.buildDescriptorThen(resultField, resultBuilder, "ok");
        FieldBuilder okField = new FieldBuilder(10);
        okField.tag = 2;
        ProtoBuilder.buildDescriptorLast(okField, okBuilder);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
