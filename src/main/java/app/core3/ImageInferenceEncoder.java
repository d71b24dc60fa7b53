package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.render.ValueHelpers;

/**
 * Singleton Firebase ObjectEncoder whose static block chains field descriptors for
 * inferenceCommonLogEvent (tag 1), imageInfo (tag 2) and detectorOptions (tag 3). encode passes
 * the value to ValueHelpers.ensureNullObject and casts the context, then executes throw null. That
 * raises a NullPointerException, so encode never returns normally.
 */
public final class ImageInferenceEncoder implements ObjectEncoder {
    public static final ImageInferenceEncoder INSTANCE = new ImageInferenceEncoder();

    // Builds the field descriptors; the results are not kept
    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf fieldBuilder = new AtProtobuf();
        fieldBuilder.tag(1);
        // Each tagAndNext call joins the tag just set to the current builder and returns the
        // builder for the named next field.
        FieldDescriptor.Builder builder2 = ProtoBuilder.tagAndNext(fieldBuilder, builder, "imageInfo");
        AtProtobuf fieldBuilder2 = new AtProtobuf();
        fieldBuilder2.tag(2);
        FieldDescriptor.Builder builder3 = ProtoBuilder.tagAndNext(fieldBuilder2, builder2, "detectorOptions");
        AtProtobuf fieldBuilder3 = new AtProtobuf();
        fieldBuilder3.tag(3);
        ProtoBuilder.tagLast(fieldBuilder3, builder3);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
