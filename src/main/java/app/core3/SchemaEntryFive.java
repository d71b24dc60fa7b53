/*
 * Singleton object encoder whose static initializer declares two protobuf fields:
 * isFaceMeshEnabled with tag 1 and useCase with tag 2.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class SchemaEntryFive implements ObjectEncoder {
    public static final SchemaEntryFive instance = new SchemaEntryFive();

    static {
        // Static initializers run in textual order, so instance exists before this block runs.
        // Each AtProtobuf holds the tag for the builder passed with it. tagAndNext returns a
        // builder for the named next field, and tagLast ends the chain.
        FieldDescriptor.Builder faceMesh = FieldDescriptor.builder("isFaceMeshEnabled");
        AtProtobuf faceMeshProperty = new AtProtobuf();
        faceMeshProperty.tag(1);
        FieldDescriptor.Builder useCase = ProtoBuilder.tagAndNext(faceMeshProperty, faceMesh, "useCase");
        AtProtobuf useCaseProperty = new AtProtobuf();
        useCaseProperty.tag(2);
        ProtoBuilder.tagLast(useCaseProperty, useCase);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
