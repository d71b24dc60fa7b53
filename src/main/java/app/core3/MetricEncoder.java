/*
 * Singleton Firebase ObjectEncoder whose static block builds descriptors for metric (tag 1) and
 * result (tag 2). encode passes the value to ValueHelpers.ensureNullObject and casts the context,
 * then executes throw null. That raises a NullPointerException, so encode never returns normally.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.render.ValueHelpers;

public final class MetricEncoder implements ObjectEncoder {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    // Builds the field descriptors; the results are not kept
    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("metric");
        AtProtobuf fieldBuilder = new AtProtobuf();
        fieldBuilder.tag(1);
        // tagAndNext joins tag 1 to the metric builder and returns the result builder, which
        // tagLast finishes with tag 2.
        FieldDescriptor.Builder builder2 = ProtoBuilder.tagAndNext(fieldBuilder, builder, "result");
        AtProtobuf fieldBuilder2 = new AtProtobuf();
        fieldBuilder2.tag(2);
        ProtoBuilder.tagLast(fieldBuilder2, builder2);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
