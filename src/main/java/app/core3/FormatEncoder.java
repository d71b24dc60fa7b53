/*
 * Encodes a FormatHolder as a protobuf message with a single field, format, tagged 1. The
 * descriptor is built once in the static initializer and kept in FORMAT_DESCRIPTOR, so encode only
 * has to pass it to the context together with the holder's format value.
 */
package app.core3;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import com.google.firebase.encoders.proto.AtProtobuf;
import proto.ProtoBuilder;

public final class FormatEncoder implements ObjectEncoder {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final FieldDescriptor FORMAT_DESCRIPTOR;

    static {
        FieldDescriptor.Builder formatBuilder = FieldDescriptor.builder("format");
        AtProtobuf formatField = new AtProtobuf();
        formatField.tag(1);
        FORMAT_DESCRIPTOR = ProtoBuilder.tagLast(formatField, formatBuilder);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        FormatHolder holder = (FormatHolder) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        FormatType format = holder.format;
        // The context decides how the FormatType is written; with ProtoWriter a null format writes
        // nothing.
        encoderContext.add(FORMAT_DESCRIPTOR, format);
    }
}
