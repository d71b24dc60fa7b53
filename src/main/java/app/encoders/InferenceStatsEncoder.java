/*
 * Declares a shared ObjectEncoder for inference statistics made of three protobuf fields:
 * logEventKey tagged 1, eventCount tagged 2 and inferenceDurationStats tagged 3. Its static block
 * creates each field's AtProtobuf tag and passes it with that field's builder to ProtoBuilder.
 * ProtoBuilder hands back the builder for the next name until tagLast ends the chain.
 */
package app.encoders;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;

public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

    static {
        FieldDescriptor.Builder logEventKeyField = FieldDescriptor.builder("logEventKey");
        AtProtobuf logEventKeyTag = new AtProtobuf();
        logEventKeyTag.tag(1);
        FieldDescriptor.Builder eventCountField = ProtoBuilder.tagAndNext(logEventKeyTag, logEventKeyField, "eventCount");
        AtProtobuf eventCountTag = new AtProtobuf();
        eventCountTag.tag(2);
        FieldDescriptor.Builder durationStatsField = ProtoBuilder.tagAndNext(eventCountTag, eventCountField, "inferenceDurationStats");
        AtProtobuf durationStatsTag = new AtProtobuf();
        durationStatsTag.tag(3);
        ProtoBuilder.tagLast(durationStatsTag, durationStatsField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
