package app.core3;

import app.descriptors.DescriptorBuilder;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.helpers.ProtoBuilder;
import app.proto.FieldBuilder;
import app.render.ValueHelpers;

/**
 * Singleton encoder with descriptors inferenceCommonLogEvent (tag 1), imageInfo (tag 2) and
 * detectorOptions (tag 3).
 */
public final class ImageInferenceEncoder implements ObjectEncoder {
    public static final ImageInferenceEncoder INSTANCE = new ImageInferenceEncoder();

    // Builds the field descriptors; the results are not kept
    static {
        DescriptorBuilder builder = new DescriptorBuilder("inferenceCommonLogEvent");
        FieldBuilder fieldBuilder = new FieldBuilder(10);
        fieldBuilder.tag = 1;
        DescriptorBuilder builder2 = ProtoBuilder.nextField(fieldBuilder, builder, "imageInfo");
        FieldBuilder fieldBuilder2 = new FieldBuilder(10);
        fieldBuilder2.tag = 2;
        DescriptorBuilder builder3 = ProtoBuilder.nextField(fieldBuilder2, builder2, "detectorOptions");
        FieldBuilder fieldBuilder3 = new FieldBuilder(10);
        fieldBuilder3.tag = 3;
        // finishField closes the last field. Tags follow declaration order.
        ProtoBuilder.finishField(fieldBuilder3, builder3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
