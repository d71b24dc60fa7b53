package app.core3;

import app.descriptors.DescriptorBuilder;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.helpers.ProtoBuilder;
import app.proto.FieldBuilder;
import app.render.ValueHelpers;

/**
 * Singleton encoder with descriptors durationMs (tag 1), detectorOptions (tag 2), eventType (tag
 * 3) and errorCode (tag 4).
 */
public final class DetectorEventEncoder implements ObjectEncoder {
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    // Builds the field descriptors; the results are not kept
    static {
        DescriptorBuilder builder = new DescriptorBuilder("durationMs");
        FieldBuilder fieldBuilder = new FieldBuilder(10);
        fieldBuilder.tag = 1;
        DescriptorBuilder builder2 = ProtoBuilder.nextField(fieldBuilder, builder, "detectorOptions");
        FieldBuilder fieldBuilder2 = new FieldBuilder(10);
        fieldBuilder2.tag = 2;
        DescriptorBuilder builder3 = ProtoBuilder.nextField(fieldBuilder2, builder2, "eventType");
        FieldBuilder fieldBuilder3 = new FieldBuilder(10);
        fieldBuilder3.tag = 3;
        DescriptorBuilder builder4 = ProtoBuilder.nextField(fieldBuilder3, builder3, "errorCode");
        FieldBuilder fieldBuilder4 = new FieldBuilder(10);
        fieldBuilder4.tag = 4;
        // The last field is closed with finishField instead of nextField. Tags run 1 to 4 in
        // declaration order.
        ProtoBuilder.finishField(fieldBuilder4, builder4);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
