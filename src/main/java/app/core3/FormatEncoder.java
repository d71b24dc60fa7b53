package app.core3;

import descriptors.DescriptorBuilder;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.io.IOException;
import protobuf.FieldBuilder;
import util.ProtoBuilder;

/**
 * Writes a FormatHolder as one field, format, under tag 1.
 */
public final class FormatEncoder implements ObjectEncoder {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final FieldDescriptor FORMAT_DESCRIPTOR;

    static {
        DescriptorBuilder formatBuilder = new DescriptorBuilder("format");
        FieldBuilder formatField = new FieldBuilder(10);
        formatField.tag = 1;
        FORMAT_DESCRIPTOR = ProtoBuilder.buildDescriptor(formatField, formatBuilder);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Any value other than a FormatHolder fails here with ClassCastException.
        FormatHolder holder = (FormatHolder) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        FormatType format = holder.format;
        encoderContext.add(FORMAT_DESCRIPTOR, format);
    }
}
