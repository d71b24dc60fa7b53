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
public final class LogEventStatsEncoder implements ObjectEncoder {
    public static final LogEventStatsEncoder INSTANCE = new LogEventStatsEncoder();

    // Field descriptors with their tags
    static {
        MultiTypeHandler handler1 = new MultiTypeHandler("logEventKey");
        FieldBuilder builder1 = new FieldBuilder(10);
        builder1.tag = 1;
        // Tags identify fields in the encoded output. Renumbering or reusing one breaks data
        // already written.
        MultiTypeHandler handler2 = ProtoBuilder.tagAndNext(builder1, handler1, "eventCount");
        FieldBuilder builder2 = new FieldBuilder(10);
        builder2.tag = 2;
        MultiTypeHandler handler3 = ProtoBuilder.tagAndNext(builder2, handler2, "inferenceDurationStats");
        FieldBuilder builder3 = new FieldBuilder(10);
        builder3.tag = 3;
        ProtoBuilder.tagLast(builder3, handler3);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }
}
