package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldBuilder;
import proto.ProtoBuilder;

/**
 * Encoder declaring fields logEventKey, eventCount and inferenceDurationStats with tags 1, 2 and
 * 3.
 */
public final class InferenceStatsEncoder3 implements ObjectEncoder {
    public static final InferenceStatsEncoder3 INSTANCE = new InferenceStatsEncoder3();

    // Field descriptors with their tags
    static {
        MultiTypeHandler handler2 = new MultiTypeHandler("logEventKey");
        FieldBuilder builder1 = new FieldBuilder(10);
        builder1.tag = 1;
        // Tags are part of the encoded format and must stay fixed for existing fields.
        MultiTypeHandler handler3 = ProtoBuilder.tagAndNext(builder1, handler2, "eventCount");
        FieldBuilder builder2 = new FieldBuilder(10);
        builder2.tag = 2;
        MultiTypeHandler handler4 = ProtoBuilder.tagAndNext(builder2, handler3, "inferenceDurationStats");
        FieldBuilder builder3 = new FieldBuilder(10);
        builder3.tag = 3;
        ProtoBuilder.tagLast(builder3, handler4);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }


}
