package app.core3;

import app.descriptors.DescriptorBuilder;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.helpers.ProtoBuilder;
import app.proto.FieldBuilder;
import app.render.ValueHelpers;

/**
 * Singleton encoder with a single descriptor, useCases, under tag 1.
 */
public final class UseCasesEncoder implements ObjectEncoder {
    public static final UseCasesEncoder INSTANCE = new UseCasesEncoder();

    // Builds the field descriptor; the result is not kept
    static {
        DescriptorBuilder builder = new DescriptorBuilder("useCases");
        FieldBuilder fieldBuilder = new FieldBuilder(10);
        fieldBuilder.tag = 1;
        // With only one field, finishField closes it directly and no nextField call is needed.
        ProtoBuilder.finishField(fieldBuilder, builder);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
