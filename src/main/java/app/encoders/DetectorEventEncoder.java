package app.encoders;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import camera.FieldBuilder;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import proto.ProtoBuilder;

/**
 * Singleton encoder. The static block chains inferenceCommonLogEvent, options and imageInfo to
 * tags 1, 2 and 3. Each ProtoBuilder.field call takes the previous tag and handler.
 */
public final class DetectorEventEncoder implements ObjectEncoder {
    public static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    static {
        MultiTypeHandler commonEventField = new MultiTypeHandler("inferenceCommonLogEvent");
        FieldBuilder commonEventTag = new FieldBuilder(11);
        commonEventTag.tag = 1;
        MultiTypeHandler optionsField = ProtoBuilder.field(commonEventTag, commonEventField, "options");
        FieldBuilder optionsTag = new FieldBuilder(11);
        optionsTag.tag = 2;
        MultiTypeHandler imageInfoField = ProtoBuilder.field(optionsTag, optionsField, "imageInfo");
        FieldBuilder imageInfoTag = new FieldBuilder(11);
        imageInfoTag.tag = 3;
        ProtoBuilder.build(imageInfoTag, imageInfoField);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
