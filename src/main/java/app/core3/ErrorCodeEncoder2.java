/*
 * Firebase ObjectEncoder with a shared static instance that writes one protobuf field, errorCode
 * with tag 1, taken from the a field of the object being encoded.
 */
package app.core3;

import java.io.IOException;

public final class ErrorCodeEncoder2 implements com.google.firebase.encoders.ObjectEncoder {
    public static final ErrorCodeEncoder2 instance = new ErrorCodeEncoder2();
    /**
     * Built once when the class loads; every encode call reuses this descriptor.
     */
    public static final com.google.firebase.encoders.FieldDescriptor descriptor;

    static {
        com.google.firebase.encoders.FieldDescriptor.Builder errorCodeBuilder = com.google.firebase.encoders.FieldDescriptor.builder("errorCode");
        com.google.firebase.encoders.proto.AtProtobuf protobufMessage = new com.google.firebase.encoders.proto.AtProtobuf();
        protobufMessage.tag(1);
        descriptor = proto.ProtoBuilder.tagLast(protobufMessage, errorCodeBuilder);
    }

    @Override
    public void encode(Object obj, Object ctx) throws IOException {
        // An argument of another type throws ClassCastException here. An IOException from the
        // context's add goes up to the caller, as the signature declares.
        ob.mb_2 event = (ob.mb_2) obj;
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) ctx;
        ob.ya_2 event2 = event.a;
        encoderContext.add(descriptor, event2);
    }
}
