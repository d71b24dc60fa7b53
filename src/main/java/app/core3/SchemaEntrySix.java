/*
 * Singleton object encoder whose static initializer declares a single protobuf field, confidence,
 * with tag 1.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class SchemaEntrySix implements ObjectEncoder {
    public static final SchemaEntrySix instance = new SchemaEntrySix();

    static {
        // With only one field, tagLast is applied directly to its builder and no tagAndNext link
        // is needed. This runs once at class initialization, after instance is set.
        FieldDescriptor.Builder confidence = FieldDescriptor.builder("confidence");
        AtProtobuf confidenceProperty = new AtProtobuf();
        confidenceProperty.tag(1);
        ProtoBuilder.tagLast(confidenceProperty, confidence);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
