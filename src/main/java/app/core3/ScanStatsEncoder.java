/*
 * Shared Firebase ObjectEncoder. Its static block lays out four fields with protobuf tags 1 to 4:
 * supportedFormats, durationMs, errorCode and allowManualInput.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class ScanStatsEncoder implements ObjectEncoder {

    public static final ScanStatsEncoder INSTANCE = new ScanStatsEncoder();

    // Field descriptors with their tags
    static {
        FieldDescriptor.Builder handler1 = FieldDescriptor.builder("supportedFormats");
        AtProtobuf builder1 = new AtProtobuf();
        builder1.tag(1);
        // Each step passes the current builder and its tagged AtProtobuf to tagAndNext along with
        // the next field name. tagLast closes the chain, giving allowManualInput tag 4.
        FieldDescriptor.Builder handler2 = ProtoBuilder.tagAndNext(builder1, handler1, "durationMs");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(2);
        FieldDescriptor.Builder handler3 = ProtoBuilder.tagAndNext(builder2, handler2, "errorCode");
        AtProtobuf builder3 = new AtProtobuf();
        builder3.tag(3);
        FieldDescriptor.Builder handler4 = ProtoBuilder.tagAndNext(builder3, handler3, "allowManualInput");
        AtProtobuf builder4 = new AtProtobuf();
        builder4.tag(4);
        ProtoBuilder.tagLast(builder4, handler4);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }
}
