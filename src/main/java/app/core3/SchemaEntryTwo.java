/*
 * Singleton object encoder whose static initializer declares three protobuf fields:
 * inferenceCommonLogEvent with tag 1, options with tag 2 and imageInfo with tag 3.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class SchemaEntryTwo implements ObjectEncoder {
    public static final SchemaEntryTwo instance = new SchemaEntryTwo();

    static {
        // Builders are chained: tagAndNext pairs a tag with the current builder and returns the
        // builder for the next name, and tagLast ends the chain. The block runs once at class
        // initialization, after instance has been created.
        FieldDescriptor.Builder logEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf logEventProperty = new AtProtobuf();
        logEventProperty.tag(1);
        FieldDescriptor.Builder options = ProtoBuilder.tagAndNext(logEventProperty, logEvent, "options");
        AtProtobuf optionsProperty = new AtProtobuf();
        optionsProperty.tag(2);
        FieldDescriptor.Builder imageInfo = ProtoBuilder.tagAndNext(optionsProperty, options, "imageInfo");
        AtProtobuf imageInfoProperty = new AtProtobuf();
        imageInfoProperty.tag(3);
        ProtoBuilder.tagLast(imageInfoProperty, imageInfo);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
