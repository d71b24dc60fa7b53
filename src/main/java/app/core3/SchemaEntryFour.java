/*
 * Singleton object encoder whose static initializer declares two protobuf fields: eventType with
 * tag 1 and errorCode with tag 2.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class SchemaEntryFour implements ObjectEncoder {
    public static final SchemaEntryFour instance = new SchemaEntryFour();

    static {
        // Each AtProtobuf holds the tag for the builder passed with it. tagAndNext returns the
        // builder for the next named field, and tagLast ends the chain, so tags follow the order
        // of the fields. This runs once at class initialization, after instance is created.
        FieldDescriptor.Builder eventType = FieldDescriptor.builder("eventType");
        AtProtobuf eventTypeProperty = new AtProtobuf();
        eventTypeProperty.tag(1);
        FieldDescriptor.Builder errorCode = ProtoBuilder.tagAndNext(eventTypeProperty, eventType, "errorCode");
        AtProtobuf errorCodeProperty = new AtProtobuf();
        errorCodeProperty.tag(2);
        ProtoBuilder.tagLast(errorCodeProperty, errorCode);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
