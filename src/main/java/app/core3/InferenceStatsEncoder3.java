/*
 * Shared Firebase ObjectEncoder with the same field names and tags as LogEventStatsEncoder:
 * logEventKey with protobuf tag 1, eventCount with 2 and inferenceDurationStats with 3.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class InferenceStatsEncoder3 implements ObjectEncoder {
    public static final InferenceStatsEncoder3 INSTANCE = new InferenceStatsEncoder3();

    // Field descriptors with their tags
    static {
        // The local builder names start at handler2 here, yet logEventKey still pairs with tag 1.
        // Each tagAndNext call hands over the current field and receives the builder for the field
        // named next.
        FieldDescriptor.Builder handler2 = FieldDescriptor.builder("logEventKey");
        AtProtobuf builder1 = new AtProtobuf();
        builder1.tag(1);
        FieldDescriptor.Builder handler3 = ProtoBuilder.tagAndNext(builder1, handler2, "eventCount");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(2);
        FieldDescriptor.Builder handler4 = ProtoBuilder.tagAndNext(builder2, handler3, "inferenceDurationStats");
        AtProtobuf builder3 = new AtProtobuf();
        builder3.tag(3);
        ProtoBuilder.tagLast(builder3, handler4);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }


}
