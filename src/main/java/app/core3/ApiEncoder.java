/*
 * ObjectEncoder singleton for a message with one field, named "api" and placed under protobuf tag
 * 1. The static block builds that field's descriptor once, when the class loads, and INSTANCE is
 * the shared encoder.
 */
package app.core3;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.render.ValueHelpers;

public final class ApiEncoder
implements ObjectEncoder {
    public static final ApiEncoder INSTANCE = new ApiEncoder();

    static {
        FieldDescriptor.Builder api = FieldDescriptor.builder("api");
        AtProtobuf apiTag = new AtProtobuf();
        apiTag.tag(1);
        ProtoBuilder.tagLast(apiTag, api);
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(object);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
