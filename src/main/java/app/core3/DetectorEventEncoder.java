/*
 * Singleton Firebase ObjectEncoder whose static block chains four field descriptors: durationMs
 * (tag 1), detectorOptions (tag 2), eventType (tag 3) and errorCode (tag 4). encode passes the
 * value to ValueHelpers.ensureNullObject and casts the context, then executes throw null. That
 * raises a NullPointerException, so encode never returns normally.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.render.ValueHelpers;

public final class DetectorEventEncoder implements ObjectEncoder {
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    // Builds the field descriptors; the results are not kept
    static {
        // Each AtProtobuf tag is set before the builder that follows it is passed to ProtoBuilder,
        // which keeps the numbers in field order.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("durationMs");
        AtProtobuf fieldBuilder = new AtProtobuf();
        fieldBuilder.tag(1);
        FieldDescriptor.Builder builder2 = ProtoBuilder.tagAndNext(fieldBuilder, builder, "detectorOptions");
        AtProtobuf fieldBuilder2 = new AtProtobuf();
        fieldBuilder2.tag(2);
        FieldDescriptor.Builder builder3 = ProtoBuilder.tagAndNext(fieldBuilder2, builder2, "eventType");
        AtProtobuf fieldBuilder3 = new AtProtobuf();
        fieldBuilder3.tag(3);
        FieldDescriptor.Builder builder4 = ProtoBuilder.tagAndNext(fieldBuilder3, builder3, "errorCode");
        AtProtobuf fieldBuilder4 = new AtProtobuf();
        fieldBuilder4.tag(4);
        // tagLast takes the final tag and the final builder and starts no further field.
        ProtoBuilder.tagLast(fieldBuilder4, builder4);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
