/*
 * ObjectEncoder singleton for an inference log event made of three protobuf fields:
 * inferenceCommonLogEvent under tag 1, params under tag 2 and imageInfo under tag 3. The static
 * block builds them in that order, and each tagAndNext call yields the builder for the following
 * field.
 */
package app.core3;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.ProtoBuilder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import app.render.ValueHelpers;

public final class InferenceLogEventEncoder
implements ObjectEncoder {
    public static final InferenceLogEventEncoder INSTANCE = new InferenceLogEventEncoder();

    static {
        FieldDescriptor.Builder commonLogEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf commonLogEventTag = new AtProtobuf();
        commonLogEventTag.tag(1);
        FieldDescriptor.Builder params = ProtoBuilder.tagAndNext(commonLogEventTag, commonLogEvent, "params");
        AtProtobuf paramsTag = new AtProtobuf();
        paramsTag.tag(2);
        FieldDescriptor.Builder imageInfo = ProtoBuilder.tagAndNext(paramsTag, params, "imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(3);
        // imageInfo is the last field, so tagLast is used and no further field name is given.
        ProtoBuilder.tagLast(imageInfoTag, imageInfo);
    }

    @Override
    public final void encode(Object object, Object objectEncoderContext) {
        ValueHelpers.ensureNullObject(object);
        ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
        throw null;
    }
}
