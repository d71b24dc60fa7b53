package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import protobuild.ProtoBuilder;
import protofield.FieldBuilder;

/**
 * Encodes "logEventKey", "eventCount" and "inferenceDurationStats" at tags 1, 2 and 3.
 */
public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        MultiTypeHandler logEventKeyField = new MultiTypeHandler("logEventKey");
        FieldBuilder logEventKeyTag = new FieldBuilder(10);
        logEventKeyTag.tag = 1;
        // Each buildAndNext result is the field the next tag is built against. Reordering the
        // chain would pair names with the wrong tags.
        MultiTypeHandler eventCountField = ProtoBuilder.buildAndNext(logEventKeyTag, logEventKeyField, "eventCount");
        FieldBuilder eventCountTag = new FieldBuilder(10);
        eventCountTag.tag = 2;
        MultiTypeHandler inferenceDurationStatsField = ProtoBuilder.buildAndNext(eventCountTag, eventCountField, "inferenceDurationStats");
        FieldBuilder inferenceDurationStatsTag = new FieldBuilder(10);
        inferenceDurationStatsTag.tag = 3;
        ProtoBuilder.build(inferenceDurationStatsTag, inferenceDurationStatsField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.checkValue(value);
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
