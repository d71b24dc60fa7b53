package app.core3;

import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.feedback.MultiTypeHandler;
import app.fields.FieldBuilder;
import app.proto.ProtoBuilder;
import app.render.ValueHelpers;

/**
 * Field schema: type tag 1, dims 2. Each tag belongs to the field named before it, so the call
 * order must not change.
 */
public final class TensorEncoder
implements ObjectEncoder {
    public static final TensorEncoder INSTANCE = new TensorEncoder();

    static {
        FieldBuilder type = new FieldBuilder("type");
        ProtoBuilder typeTag = new ProtoBuilder(10);
        typeTag.tag = 1;
        FieldBuilder dims = MultiTypeHandler.nextField(typeTag, type, "dims");
        ProtoBuilder dimsTag = new ProtoBuilder(10);
        dimsTag.tag = 2;
        MultiTypeHandler.finishField(dimsTag, dims);
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(object);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
