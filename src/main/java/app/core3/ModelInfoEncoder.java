package app.core3;

import app.descriptors.DescriptorBuilder;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.helpers.ProtoBuilder;
import app.proto.FieldBuilder;
import app.render.ValueHelpers;

/**
 * Singleton encoder with descriptors name (1), version (2), source (3), uri (4), hash (5),
 * modelType (6), size (7), hasLabelMap (8) and isManifestModel (9).
 */
public final class ModelInfoEncoder implements ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    // Builds the field descriptors; the results are not kept
    static {
        DescriptorBuilder builder = new DescriptorBuilder("name");
        FieldBuilder fieldBuilder = new FieldBuilder(10);
        fieldBuilder.tag = 1;
        // Each tag goes to the builder passed in with it, so a new field needs the next tag number
        // and its own nextField call.
        DescriptorBuilder builder2 = ProtoBuilder.nextField(fieldBuilder, builder, "version");
        FieldBuilder fieldBuilder2 = new FieldBuilder(10);
        fieldBuilder2.tag = 2;
        DescriptorBuilder builder3 = ProtoBuilder.nextField(fieldBuilder2, builder2, "source");
        FieldBuilder fieldBuilder3 = new FieldBuilder(10);
        fieldBuilder3.tag = 3;
        DescriptorBuilder builder4 = ProtoBuilder.nextField(fieldBuilder3, builder3, "uri");
        FieldBuilder fieldBuilder4 = new FieldBuilder(10);
        fieldBuilder4.tag = 4;
        DescriptorBuilder builder5 = ProtoBuilder.nextField(fieldBuilder4, builder4, "hash");
        FieldBuilder fieldBuilder5 = new FieldBuilder(10);
        fieldBuilder5.tag = 5;
        DescriptorBuilder builder6 = ProtoBuilder.nextField(fieldBuilder5, builder5, "modelType");
        FieldBuilder fieldBuilder6 = new FieldBuilder(10);
        fieldBuilder6.tag = 6;
        DescriptorBuilder builder7 = ProtoBuilder.nextField(fieldBuilder6, builder6, "size");
        FieldBuilder fieldBuilder7 = new FieldBuilder(10);
        fieldBuilder7.tag = 7;
        DescriptorBuilder builder8 = ProtoBuilder.nextField(fieldBuilder7, builder7, "hasLabelMap");
        FieldBuilder fieldBuilder8 = new FieldBuilder(10);
        fieldBuilder8.tag = 8;
        DescriptorBuilder builder9 = ProtoBuilder.nextField(fieldBuilder8, builder8, "isManifestModel");
        FieldBuilder fieldBuilder9 = new FieldBuilder(10);
        fieldBuilder9.tag = 9;
        // finishField closes isManifestModel. Adding a field after it means turning this call into
        // nextField.
        ProtoBuilder.finishField(fieldBuilder9, builder9);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
