/*
 * ObjectEncoder singleton for a tensor description with two protobuf fields, type under tag 1 and
 * dims under tag 2, both set up once in the static initializer.
 */
package app.core3;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.render.ValueHelpers;

public final class TensorEncoder
implements ObjectEncoder {
    public static final TensorEncoder INSTANCE = new TensorEncoder();

    static {
        FieldDescriptor.Builder type = FieldDescriptor.builder("type");
        AtProtobuf typeTag = new AtProtobuf();
        typeTag.tag(1);
        // tagAndNext takes tag 1 with the type builder and returns the builder for dims, which
        // tagLast then finishes with tag 2.
        FieldDescriptor.Builder dims = ProtoBuilder.tagAndNext(typeTag, type, "dims");
        AtProtobuf dimsTag = new AtProtobuf();
        dimsTag.tag(2);
        ProtoBuilder.tagLast(dimsTag, dims);
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(object);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
