/*
 * Shared Firebase ObjectEncoder. Its static block lays out five fields with protobuf tags 1 to 5,
 * in this order: errorCode, hasResult, isColdCall, imageInfo, detectorOptions.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class ImageDetectionEncoder implements ObjectEncoder {

    public static final ImageDetectionEncoder INSTANCE = new ImageDetectionEncoder();

    // Field descriptors with their tags
    static {
        FieldDescriptor.Builder handler1 = FieldDescriptor.builder("errorCode");
        AtProtobuf builder1 = new AtProtobuf();
        builder1.tag(1);
        // At each step, the previous builder and its tagged AtProtobuf are passed to
        // ProtoBuilder.tagAndNext with the next name, which returns the next builder. The tag
        // therefore increases by one per field, and tagLast attaches tag 5 to detectorOptions.
        FieldDescriptor.Builder handler2 = ProtoBuilder.tagAndNext(builder1, handler1, "hasResult");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(2);
        FieldDescriptor.Builder handler3 = ProtoBuilder.tagAndNext(builder2, handler2, "isColdCall");
        AtProtobuf builder3 = new AtProtobuf();
        builder3.tag(3);
        FieldDescriptor.Builder handler4 = ProtoBuilder.tagAndNext(builder3, handler3, "imageInfo");
        AtProtobuf builder4 = new AtProtobuf();
        builder4.tag(4);
        FieldDescriptor.Builder handler5 = ProtoBuilder.tagAndNext(builder4, handler4, "detectorOptions");
        AtProtobuf builder5 = new AtProtobuf();
        builder5.tag(5);
        ProtoBuilder.tagLast(builder5, handler5);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }
}
