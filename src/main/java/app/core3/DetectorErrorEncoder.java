/*
 * Singleton Firebase ObjectEncoder whose static block builds descriptors for detectorOptions (tag
 * 1) and errorCode (tag 2). encode passes the value to ValueHelpers.ensureNullObject and casts the
 * context, then executes throw null. That raises a NullPointerException, so encode never returns
 * normally.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.render.ValueHelpers;

public final class DetectorErrorEncoder implements ObjectEncoder {
    public static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();

    // Builds the field descriptors; the results are not kept
    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf fieldBuilder = new AtProtobuf();
        fieldBuilder.tag(1);
        // tagAndNext takes the tag just set, the current builder and the next field name, and it
        // returns the builder for that next name.
        FieldDescriptor.Builder builder2 = ProtoBuilder.tagAndNext(fieldBuilder, builder, "errorCode");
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
