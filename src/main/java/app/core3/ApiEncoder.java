package app.core3;

import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.feedback.MultiTypeHandler;
import app.fields.FieldBuilder;
import app.proto.ProtoBuilder;
import app.render.ValueHelpers;

/**
 * Field schema with a single field, api, which carries tag 1 and is closed by finishField.
 */
public final class ApiEncoder
implements ObjectEncoder {
    public static final ApiEncoder INSTANCE = new ApiEncoder();

    static {
        FieldBuilder api = new FieldBuilder("api");
        ProtoBuilder apiTag = new ProtoBuilder(10);
        apiTag.tag = 1;
        MultiTypeHandler.finishField(apiTag, api);
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(object);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
