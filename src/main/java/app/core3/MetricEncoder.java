package app.core3;

import app.descriptors.DescriptorBuilder;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.helpers.ProtoBuilder;
import app.proto.FieldBuilder;
import app.render.ValueHelpers;

/**
 * Singleton encoder with descriptors metric (tag 1) and result (tag 2).
 */
public final class MetricEncoder implements ObjectEncoder {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    // Builds the field descriptors; the results are not kept
    static {
        DescriptorBuilder builder = new DescriptorBuilder("metric");
        FieldBuilder fieldBuilder = new FieldBuilder(10);
        fieldBuilder.tag = 1;
        // The tag-1 builder is attached to metric. The returned builder names result, which is
        // closed with tag 2 below.
        DescriptorBuilder builder2 = ProtoBuilder.nextField(fieldBuilder, builder, "result");
        FieldBuilder fieldBuilder2 = new FieldBuilder(10);
        fieldBuilder2.tag = 2;
        ProtoBuilder.finishField(fieldBuilder2, builder2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
