/*
 * A Firebase ObjectEncoder for a log event with three protobuf fields: logEventKey under tag 1,
 * eventCount under tag 2 and inferenceDurationStats under tag 3. In the static block, each
 * tagAndNext call pairs a field's builder with its AtProtobuf tag and returns the builder for the
 * next name, and tagLast tags the last one.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.proto.AtProtobuf;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder logEventKeyField = FieldDescriptor.builder("logEventKey");
        AtProtobuf logEventKeyTag = new AtProtobuf();
        logEventKeyTag.tag(1);
        FieldDescriptor.Builder eventCountField = ProtoBuilder.tagAndNext(logEventKeyTag, logEventKeyField, "eventCount");
        AtProtobuf eventCountTag = new AtProtobuf();
        eventCountTag.tag(2);
        FieldDescriptor.Builder inferenceDurationStatsField = ProtoBuilder.tagAndNext(eventCountTag, eventCountField, "inferenceDurationStats");
        AtProtobuf inferenceDurationStatsTag = new AtProtobuf();
        inferenceDurationStatsTag.tag(3);
        ProtoBuilder.tagLast(inferenceDurationStatsTag, inferenceDurationStatsField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        // When context is not an ObjectEncoderContext, this cast throws ClassCastException before
        // the throw below is reached.
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
