/*
 * Singleton object encoder whose static initializer declares three protobuf fields: errorCode with
 * tag 1, imageInfo with tag 2 and isColdCall with tag 3.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import app.render.ValueHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class SchemaEntryOne implements ObjectEncoder {
    public static final SchemaEntryOne instance = new SchemaEntryOne();

    static {
        // Tags and names are chained: each tagAndNext call pairs the tag with the current builder
        // and returns a builder for the next name, and tagLast ends the chain. The block runs
        // once, when the class is initialized, after instance has been assigned.
        FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeProperty = new AtProtobuf();
        errorCodeProperty.tag(1);
        FieldDescriptor.Builder imageInfo = ProtoBuilder.tagAndNext(errorCodeProperty, errorCode, "imageInfo");
        AtProtobuf imageInfoProperty = new AtProtobuf();
        imageInfoProperty.tag(2);
        FieldDescriptor.Builder isColdCall = ProtoBuilder.tagAndNext(imageInfoProperty, imageInfo, "isColdCall");
        AtProtobuf isColdCallProperty = new AtProtobuf();
        isColdCallProperty.tag(3);
        ProtoBuilder.tagLast(isColdCallProperty, isColdCall);
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        throw null;
    }
}
