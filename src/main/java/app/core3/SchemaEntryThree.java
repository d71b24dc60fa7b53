/*
 * Singleton object encoder whose static initializer declares three protobuf fields: options with
 * tag 1, eventType with tag 2 and errorCode with tag 3.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class SchemaEntryThree implements ObjectEncoder {
    public static final SchemaEntryThree instance = new SchemaEntryThree();

    static {
        // Each AtProtobuf holds the tag for the builder passed with it. tagAndNext returns a
        // builder for the next named field, and tagLast closes the chain, so tags rise in field
        // order. The block runs once, when the class is initialized.
        FieldDescriptor.Builder options = FieldDescriptor.builder("options");
        AtProtobuf optionsProperty = new AtProtobuf();
        optionsProperty.tag(1);
        FieldDescriptor.Builder eventType = ProtoBuilder.tagAndNext(optionsProperty, options, "eventType");
        AtProtobuf eventTypeProperty = new AtProtobuf();
        eventTypeProperty.tag(2);
        FieldDescriptor.Builder errorCode = ProtoBuilder.tagAndNext(eventTypeProperty, eventType, "errorCode");
        AtProtobuf errorCodeProperty = new AtProtobuf();
        errorCodeProperty.tag(3);
        ProtoBuilder.tagLast(errorCodeProperty, errorCode);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
