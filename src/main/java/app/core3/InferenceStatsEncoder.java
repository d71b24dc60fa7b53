package app.core3;

import app.descriptors.DescriptorBuilder;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.helpers.ProtoBuilder;
import app.proto.FieldBuilder;
import app.render.ValueHelpers;

/**
 * Singleton encoder whose descriptors are logEventKey (tag 1), eventCount (tag 2) and
 * inferenceDurationStats (tag 3).
 */
public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    // Builds the field descriptors; the results are not kept
    static {
        DescriptorBuilder builder = new DescriptorBuilder("logEventKey");
        FieldBuilder fieldBuilder = new FieldBuilder(10);
        fieldBuilder.tag = 1;
        // The tag set just above goes to the builder passed in. The returned builder is for the
        // next name.
        DescriptorBuilder builder2 = ProtoBuilder.nextField(fieldBuilder, builder, "eventCount");
        FieldBuilder fieldBuilder2 = new FieldBuilder(10);
        fieldBuilder2.tag = 2;
        DescriptorBuilder builder3 = ProtoBuilder.nextField(fieldBuilder2, builder2, "inferenceDurationStats");
        FieldBuilder fieldBuilder3 = new FieldBuilder(10);
        fieldBuilder3.tag = 3;
        ProtoBuilder.finishField(fieldBuilder3, builder3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
