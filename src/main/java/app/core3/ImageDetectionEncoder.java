package app.core3;

import app.feedback.MultiTypeHandler;
import app.render.ValueHelpers;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import fields.FieldBuilder;
import proto.ProtoBuilder;

/**
 * Encoder declaring five fields: errorCode, hasResult, isColdCall, imageInfo and detectorOptions,
 * tagged 1 to 5 in that order.
 */
public final class ImageDetectionEncoder implements ObjectEncoder {

    public static final ImageDetectionEncoder INSTANCE = new ImageDetectionEncoder();

    // Field descriptors with their tags
    static {
        MultiTypeHandler handler1 = new MultiTypeHandler("errorCode");
        FieldBuilder builder1 = new FieldBuilder(10);
        builder1.tag = 1;
        // Tags identify fields in the encoded output. Keep each number fixed and add new fields
        // with unused tags.
        MultiTypeHandler handler2 = ProtoBuilder.tagAndNext(builder1, handler1, "hasResult");
        FieldBuilder builder2 = new FieldBuilder(10);
        builder2.tag = 2;
        MultiTypeHandler handler3 = ProtoBuilder.tagAndNext(builder2, handler2, "isColdCall");
        FieldBuilder builder3 = new FieldBuilder(10);
        builder3.tag = 3;
        MultiTypeHandler handler4 = ProtoBuilder.tagAndNext(builder3, handler3, "imageInfo");
        FieldBuilder builder4 = new FieldBuilder(10);
        builder4.tag = 4;
        MultiTypeHandler handler5 = ProtoBuilder.tagAndNext(builder4, handler4, "detectorOptions");
        FieldBuilder builder5 = new FieldBuilder(10);
        builder5.tag = 5;
        ProtoBuilder.tagLast(builder5, handler5);
    }

    @Override
    public final void encode(Object value, Object context) {
        ValueHelpers.ensureNullObject(value);
        ObjectEncoderContext encoderCtx = (ObjectEncoderContext) context;
        throw null;
    }
}
