package app.encoders;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import camera.FieldBuilder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import proto.ProtoBuilder;

/**
 * Singleton encoder. The static block chains logEventKey, eventCount and inferenceDurationStats to
 * tags 1, 2 and 3. Each ProtoBuilder.field call takes the previous tag and handler plus the next
 * field name.
 */
public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    static {
        MultiTypeHandler logEventKeyField = new MultiTypeHandler("logEventKey");
        FieldBuilder logEventKeyTag = new FieldBuilder(11);
        logEventKeyTag.tag = 1;
        MultiTypeHandler eventCountField = ProtoBuilder.field(logEventKeyTag, logEventKeyField, "eventCount");
        FieldBuilder eventCountTag = new FieldBuilder(11);
        eventCountTag.tag = 2;
        MultiTypeHandler durationStatsField = ProtoBuilder.field(eventCountTag, eventCountField, "inferenceDurationStats");
        FieldBuilder durationStatsTag = new FieldBuilder(11);
        durationStatsTag.tag = 3;
        ProtoBuilder.build(durationStatsTag, durationStatsField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
