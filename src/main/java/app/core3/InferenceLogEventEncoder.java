package app.core3;

import app.encoding.ObjectEncoder;
import app.encoding.ObjectEncoderContext;
import app.feedback.MultiTypeHandler;
import app.fields.FieldBuilder;
import app.proto.ProtoBuilder;
import app.render.ValueHelpers;

/**
 * Field schema: inferenceCommonLogEvent tag 1, params 2, imageInfo 3. Each tag belongs to the
 * preceding field, so reordering shifts the tags.
 */
public final class InferenceLogEventEncoder
implements ObjectEncoder {
    public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

    static {
        FieldBuilder commonLogEvent = new FieldBuilder("inferenceCommonLogEvent");
        ProtoBuilder commonLogEventTag = new ProtoBuilder(10);
        commonLogEventTag.tag = 1;
        FieldBuilder params = MultiTypeHandler.nextField(commonLogEventTag, commonLogEvent, "params");
        ProtoBuilder paramsTag = new ProtoBuilder(10);
        paramsTag.tag = 2;
        FieldBuilder imageInfo = MultiTypeHandler.nextField(paramsTag, params, "imageInfo");
        ProtoBuilder imageInfoTag = new ProtoBuilder(10);
        imageInfoTag.tag = 3;
        MultiTypeHandler.finishField(imageInfoTag, imageInfo);
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(object);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
