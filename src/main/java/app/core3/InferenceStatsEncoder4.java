/*
 * ObjectEncoder singleton for inference statistics with three protobuf fields: logEventKey (tag
 * 1), eventCount (tag 2) and inferenceDurationStats (tag 3). The descriptors are built once in the
 * static initializer. Each tagged builder is chained into the next field's builder, and the chain
 * ends with tagLast.
 */
package app.core3;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.render.ValueHelpers;

public final class InferenceStatsEncoder4
implements ObjectEncoder {
    public static final InferenceStatsEncoder4 INSTANCE = new InferenceStatsEncoder4();

    static {
        FieldDescriptor.Builder logEventKey = FieldDescriptor.builder("logEventKey");
        AtProtobuf logEventKeyTag = new AtProtobuf();
        logEventKeyTag.tag(1);
        FieldDescriptor.Builder eventCount = ProtoBuilder.tagAndNext(logEventKeyTag, logEventKey, "eventCount");
        AtProtobuf eventCountTag = new AtProtobuf();
        eventCountTag.tag(2);
        FieldDescriptor.Builder inferenceDurationStats = ProtoBuilder.tagAndNext(eventCountTag, eventCount, "inferenceDurationStats");
        AtProtobuf inferenceDurationStatsTag = new AtProtobuf();
        inferenceDurationStatsTag.tag(3);
        // inferenceDurationStats is closed with tagLast because no field follows it.
        ProtoBuilder.tagLast(inferenceDurationStatsTag, inferenceDurationStats);
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(object);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
