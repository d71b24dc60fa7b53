package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.render.ValueHelpers;

/**
 * Singleton Firebase ObjectEncoder whose static block chains nine field descriptors for model
 * information. In tag order they are name 1, version 2, source 3, uri 4, hash 5, modelType 6, size
 * 7, hasLabelMap 8 and isManifestModel 9. encode passes the value to ValueHelpers.ensureNullObject
 * and casts the context, then executes throw null. That raises a NullPointerException, so encode
 * never returns normally.
 */
public final class ModelInfoEncoder implements ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();

    // Builds the field descriptors; the results are not kept
    static {
        // Each step sets the tag on a new AtProtobuf, then passes it to tagAndNext along with the
        // current builder and the next field name. The builder that comes back feeds the following
        // step, so reordering the steps would shift which tag each name gets.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("name");
        AtProtobuf fieldBuilder = new AtProtobuf();
        fieldBuilder.tag(1);
        FieldDescriptor.Builder builder2 = ProtoBuilder.tagAndNext(fieldBuilder, builder, "version");
        AtProtobuf fieldBuilder2 = new AtProtobuf();
        fieldBuilder2.tag(2);
        FieldDescriptor.Builder builder3 = ProtoBuilder.tagAndNext(fieldBuilder2, builder2, "source");
        AtProtobuf fieldBuilder3 = new AtProtobuf();
        fieldBuilder3.tag(3);
        FieldDescriptor.Builder builder4 = ProtoBuilder.tagAndNext(fieldBuilder3, builder3, "uri");
        AtProtobuf fieldBuilder4 = new AtProtobuf();
        fieldBuilder4.tag(4);
        FieldDescriptor.Builder builder5 = ProtoBuilder.tagAndNext(fieldBuilder4, builder4, "hash");
        AtProtobuf fieldBuilder5 = new AtProtobuf();
        fieldBuilder5.tag(5);
        FieldDescriptor.Builder builder6 = ProtoBuilder.tagAndNext(fieldBuilder5, builder5, "modelType");
        AtProtobuf fieldBuilder6 = new AtProtobuf();
        fieldBuilder6.tag(6);
        FieldDescriptor.Builder builder7 = ProtoBuilder.tagAndNext(fieldBuilder6, builder6, "size");
        AtProtobuf fieldBuilder7 = new AtProtobuf();
        fieldBuilder7.tag(7);
        FieldDescriptor.Builder builder8 = ProtoBuilder.tagAndNext(fieldBuilder7, builder7, "hasLabelMap");
        AtProtobuf fieldBuilder8 = new AtProtobuf();
        fieldBuilder8.tag(8);
        FieldDescriptor.Builder builder9 = ProtoBuilder.tagAndNext(fieldBuilder8, builder8, "isManifestModel");
        AtProtobuf fieldBuilder9 = new AtProtobuf();
        fieldBuilder9.tag(9);
        // The last field, isManifestModel, takes tag 9 through tagLast, which opens no further
        // builder.
        ProtoBuilder.tagLast(fieldBuilder9, builder9);
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ValueHelpers.ensureNullObject(obj);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
