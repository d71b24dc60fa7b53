package app.encoders;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import camera.FieldBuilder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import proto.ProtoBuilder;

/**
 * Singleton encoder. The static block chains errorCode, imageInfo and isColdCall to tags 1, 2 and
 * 3. Each ProtoBuilder.field call takes the previous tag and handler.
 */
public final class ColdCallEventEncoder implements ObjectEncoder {
    public static final ColdCallEventEncoder INSTANCE = new ColdCallEventEncoder();

    static {
        MultiTypeHandler errorCodeField = new MultiTypeHandler("errorCode");
        FieldBuilder errorCodeTag = new FieldBuilder(11);
        errorCodeTag.tag = 1;
        MultiTypeHandler imageInfoField = ProtoBuilder.field(errorCodeTag, errorCodeField, "imageInfo");
        FieldBuilder imageInfoTag = new FieldBuilder(11);
        imageInfoTag.tag = 2;
        MultiTypeHandler coldCallField = ProtoBuilder.field(imageInfoTag, imageInfoField, "isColdCall");
        FieldBuilder coldCallTag = new FieldBuilder(11);
        coldCallTag.tag = 3;
        ProtoBuilder.build(coldCallTag, coldCallField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
