package app.core3;

import app.descriptors.DescriptorBuilder;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.helpers.ProtoBuilder;
import app.proto.FieldBuilder;
import app.render.ValueHelpers;

/**
 * Singleton encoder with descriptors detectorOptions (tag 1) and errorCode (tag 2).
 */
public final class DetectorErrorEncoder implements ObjectEncoder {
    public static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();

    // Builds the field descriptors; the results are not kept
    static {
        DescriptorBuilder builder = new DescriptorBuilder("detectorOptions");
        FieldBuilder fieldBuilder = new FieldBuilder(10);
        fieldBuilder.tag = 1;
        // Tag 1 is attached to detectorOptions. The returned builder carries errorCode, which gets
        // tag 2.
        DescriptorBuilder builder2 = ProtoBuilder.nextField(fieldBuilder, builder, "errorCode");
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
