package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.render.ValueHelpers;

/**
 * Singleton Firebase ObjectEncoder whose static block builds one field descriptor, useCases, with
 * tag 1. Because there is only one field, tagLast is used directly. encode passes the value to
 * ValueHelpers.ensureNullObject and casts the context, then executes throw null, which raises a
 * NullPointerException.
 */
public final class UseCasesEncoder implements ObjectEncoder {
    public static final UseCasesEncoder INSTANCE = new UseCasesEncoder();

    // Builds the field descriptor; the result is not kept
    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("useCases");
        AtProtobuf fieldBuilder = new AtProtobuf();
        fieldBuilder.tag(1);
        ProtoBuilder.tagLast(fieldBuilder, builder);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
