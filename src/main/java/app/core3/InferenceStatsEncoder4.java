package app.core3;

import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.feedback.MultiTypeHandler;
import app.fields.FieldBuilder;
import app.proto.ProtoBuilder;
import app.render.ValueHelpers;

/**
 * Field schema: logEventKey tag 1, eventCount 2, inferenceDurationStats 3. Each tag is paired with
 * the previously named field, so the call order fixes the tags.
 */
public final class InferenceStatsEncoder4
implements ObjectEncoder {
    public static final InferenceStatsEncoder4 INSTANCE = new InferenceStatsEncoder4();

    static {
        FieldBuilder logEventKey = new FieldBuilder("logEventKey");
        ProtoBuilder logEventKeyTag = new ProtoBuilder(10);
        logEventKeyTag.tag = 1;
        FieldBuilder eventCount = MultiTypeHandler.nextField(logEventKeyTag, logEventKey, "eventCount");
        ProtoBuilder eventCountTag = new ProtoBuilder(10);
        eventCountTag.tag = 2;
        FieldBuilder inferenceDurationStats = MultiTypeHandler.nextField(eventCountTag, eventCount, "inferenceDurationStats");
        ProtoBuilder inferenceDurationStatsTag = new ProtoBuilder(10);
        inferenceDurationStatsTag.tag = 3;
        MultiTypeHandler.finishField(inferenceDurationStatsTag, inferenceDurationStats);
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(object);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
