/*
 * Serializes objects to protobuf wire format on an OutputStream, acting as the
 * ObjectEncoderContext that registered ObjectEncoders write into. Every add overload leads into
 * encodeValue for objects, or into writeInt32Field and writeLongField for integers, which look up
 * the field's @Protobuf tag and encoding and emit a key varint followed by the payload. Nested
 * messages go through writeNested, which runs the encoder once against a byte counter to learn the
 * length and again against the real stream, temporarily swapping the shared out field. Maps become
 * repeated key/value entry messages through MapEntryEncoder, and ValueEncoders share one
 * ProtoValueContext that is reset before each use.
 */
package app.core3;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;
import proto.ProtoBuilder;

public final class ProtoWriter implements ObjectEncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * The key and value descriptors use tags 1 and 2, the layout of each map entry message.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder DEFAULT_CONFIG;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * Reused for every ValueEncoder call; encodeValue resets its encoded, field and skipDefault
     * values before handing it over.
     */
    public final ProtoValueContext valueContext;
    /**
     * Not final because writeNested points it at a counting stream during the sizing pass and
     * restores it afterwards.
     */
    public OutputStream out;

    static {
        FieldDescriptor.Builder keyBuilder = FieldDescriptor.builder("key");
        AtProtobuf keyField = new AtProtobuf();
        keyField.tag(1);
        KEY_DESCRIPTOR = ProtoBuilder.tagLast(keyField, keyBuilder);
        FieldDescriptor.Builder valueBuilder = FieldDescriptor.builder("value");
        AtProtobuf valueField = new AtProtobuf();
        valueField.tag(2);
        VALUE_DESCRIPTOR = ProtoBuilder.tagLast(valueField, valueBuilder);
        DEFAULT_CONFIG = MapEntryEncoder.INSTANCE;
    }

    public ProtoWriter(ByteArrayOutputStream out, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.valueContext = new ProtoValueContext(this, 0);
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * The tag comes from the field's @Protobuf property. A field without one fails with
     * EncodingException instead of being written under a guessed tag.
     */
    public static int fieldTag(FieldDescriptor field) {
        Protobuf annotation = field.getProperty(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return annotation.tag();
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean value) {
        // A descriptor made from a bare name carries no @Protobuf property, so a non-default value
        // fails with EncodingException when its tag is looked up.
        this.writeInt32Field(FieldDescriptor.of(name), value ? 1 : 0, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, int value) {
        this.writeInt32Field(FieldDescriptor.of(name), value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) {
        this.writeLongField(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, Object value) throws IOException {
        this.encodeValue(FieldDescriptor.of(name), value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        this.encodeValue(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, long value) {
        this.writeLongField(FieldDescriptor.of(name), value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(String name, double value) throws IOException {
        return this.add(FieldDescriptor.of(name), value);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        this.encodeValue(field, Double.valueOf(value), true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        this.encodeValue(field, Float.valueOf(value), true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) {
        this.writeInt32Field(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, boolean value) {
        this.writeInt32Field(field, value ? 1 : 0, true);
        return this;
    }

    /**
     * Writes the value's fields into this message with the encoder registered for its class.
     */
    @Override
    public final ObjectEncoderContext inline(Object value) throws IOException {
        // A null value inlines nothing.
        if (value == null) {
            return this;
        }
        // Unlike encodeValue there is no fallback here: only an exact class match in
        // objectEncoders is used, so subclasses of a registered class are rejected.
        ObjectEncoder encoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
        if (encoder == null) {
            throw new EncodingException("No encoder for " + value.getClass());
        }
        encoder.encode(value, this);
        return this;
    }

    @Override
    public final ObjectEncoderContext nested(String name) {
        return this.nested(FieldDescriptor.of(name));
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor field) {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    /**
     * Dispatches on the runtime type in a fixed order: strings, collections, maps, doubles,
     * floats, other numbers, booleans, byte arrays, registered object encoders, registered value
     * encoders, ProtoEnum, Enum, and finally the fallback encoder. With skipDefault set, empty
     * strings and arrays, zero numbers and false are dropped, matching proto3 defaults.
     */
    public final void encodeValue(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        if(value == null) {
            return;
        }

        if(value instanceof CharSequence) {
            CharSequence sequence = (CharSequence)value;
            if(skipDefault && sequence.length() == 0) {
                return;
            }

            // Wire type 2 is length-delimited: for tag 3 and "hi" the output is 0x1A (3<<3|2),
            // then 0x02, then the two UTF-8 bytes.
            this.writeVarint32(fieldTag(field) << 3 | 2);
            byte[] bytes = sequence.toString().getBytes(UTF_8);
            this.writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }

        Iterator iterator;
        if(value instanceof Collection) {
            // Each element is written as its own field under the same tag with skipDefault false,
            // so zeros and empty strings inside a list are kept and the element count is
            // preserved.
            for(iterator = ((Collection)value).iterator(); iterator.hasNext(); this.encodeValue(field, iterator.next(), false)) {
                ;
            }
            return;
        }

        if(value instanceof Map) {
            // Each entry becomes a nested message of key (tag 1) and value (tag 2) under the map's
            // tag; entries are never skipped, even when empty.
            for(iterator = ((Map)value).entrySet().iterator(); iterator.hasNext(); this.writeNested(DEFAULT_CONFIG, field, iterator.next(), false)) {
                ;
            }
            return;
        }

        double doubleValue;
        if(value instanceof Double) {
            doubleValue = ((Double)value).doubleValue();
            // Wire type 1 marks eight little-endian bytes; because -0.0 == 0.0 in Java, negative
            // zero is also skipped when skipDefault is set.
            if(!skipDefault || doubleValue != 0.0D) {
                this.writeVarint32(fieldTag(field) << 3 | 1);
                this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            }
            return;
        }

        float floatValue;
        if(value instanceof Float) {
            floatValue = ((Float)value).floatValue();
            if(!skipDefault || floatValue != 0.0F) {
                // Wire type 5 marks four little-endian bytes.
                this.writeVarint32(fieldTag(field) << 3 | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            return;
        }

        if(value instanceof Number) {
            // The remaining Number types, such as Integer, Long, Short and Byte, are widened to
            // long, so an int value reaching this point takes the 64-bit path.
            this.writeLongField(field, ((Number)value).longValue(), skipDefault);
            return;
        }

        if(value instanceof Boolean) {
            this.writeInt32Field(field, ((Boolean)value).booleanValue()?1:0, skipDefault);
            return;
        }

        if(value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            if(skipDefault && bytes.length == 0) {
                return;
            }

            this.writeVarint32(fieldTag(field) << 3 | 2);
            this.writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }

        // Registered encoders are checked before the enum branches, so an encoder registered for
        // an enum class takes precedence over number or ordinal encoding.
        ObjectEncoder objectEncoder = (ObjectEncoder)this.objectEncoders.get(value.getClass());
        if(objectEncoder != null) {
            this.writeNested(objectEncoder, field, value, skipDefault);
            return;
        }

        ValueEncoder valueEncoder = (ValueEncoder)this.valueEncoders.get(value.getClass());
        if(valueEncoder != null) {
            ProtoValueContext context = this.valueContext;
            context.encoded = false;
            context.field = field;
            context.skipDefault = skipDefault;
            valueEncoder.encode(value, context);
            return;
        }

        if(value instanceof ProtoEnum) {
            // ProtoEnum values use their declared number and plain enums their ordinal, and both
            // skip 0 regardless of the caller's skipDefault.
            this.writeInt32Field(field, ((ProtoEnum)value).getNumber(), true);
            return;
        }

        if(value instanceof Enum) {
            this.writeInt32Field(field, ((Enum)value).ordinal(), true);
            return;
        }

        // Anything not matched above is encoded as a nested message by fallbackEncoder.
        this.writeNested(this.fallbackEncoder, field, value, skipDefault);
    }

    /**
     * The int encoding set on the annotation picks the wire form: ordinal 0 writes a plain varint,
     * 1 a zigzag varint, and 2 a fixed 32-bit little-endian value under wire type 5.
     */
    public final void writeInt32Field(FieldDescriptor field, int value, boolean skipDefault) {
        try {
            if(skipDefault && value == 0) {
                return;
            }

            Protobuf annotation = field.getProperty(Protobuf.class);
            if(annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            Protobuf config = annotation;
            int ordinal = config.intEncoding().ordinal();
            int tag = config.tag();
            switch(ordinal) {
                case 0:
                    this.writeVarint32(tag << 3);
                    this.writeVarint32(value);
                    break;
                case 1:
                    // zigzag encoding for signed values
                    this.writeVarint32(tag << 3);
                    // Zigzag maps small negatives to small positives: -1 gives (-2) ^ (-1) = 1, 1
                    // gives 2 ^ 0 = 2, and -2 gives 3.
                    this.writeVarint32(value + value ^ value >> 31);
                    break;
                case 2:
                    this.writeVarint32(tag << 3 | 5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                    break;
            }
        } catch (Throwable thrown) {
            // An IOException from the stream is rethrown unchecked so the method needs no throws
            // clause; an EncodingException passes through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Follows writeInt32Field for 64-bit values; the fixed form uses wire type 1 and eight bytes.
     */
    public final void writeLongField(FieldDescriptor field, long value, boolean skipDefault) {
        try {
            if(skipDefault && value == 0L) {
                return;
            }

            Protobuf annotation = field.getProperty(Protobuf.class);
            if(annotation == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            Protobuf config = annotation;
            int ordinal = config.intEncoding().ordinal();
            int tag = config.tag();
            switch(ordinal) {
                case 0:
                    this.writeVarint32(tag << 3);
                    this.writeVarint64(value);
                    break;
                case 1:
                    // zigzag encoding for signed values
                    this.writeVarint32(tag << 3);
                    this.writeVarint64(value + value ^ value >> 63);
                    break;
                case 2:
                    this.writeVarint32(tag << 3 | 1);
                    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The encoder runs twice, once to measure and once to write, so it must produce the same bytes
     * both times or the length prefix will not match the payload.
     */
    public final void writeNested(ObjectEncoder encoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        long length;
        // first pass only measures the size of the nested message
        try (CountingOutputStream counter = new CountingOutputStream(0)) {
            OutputStream original = this.out;
            this.out = counter;

            try {
                encoder.encode(value, this);
            } finally {
                // Restoring the stream in finally keeps later writes on the real stream even when
                // the sizing pass throws.
                this.out = original;
            }

            length = counter.count;
        }

        // An empty nested message is dropped only when defaults are skipped; inside collections
        // and maps it is still written as its tag plus a zero length.
        if(skipDefault && length == 0L) {
            return;
        }

        this.writeVarint32(fieldTag(field) << 3 | 2);
        this.writeVarint64(length);
        encoder.encode(value, this);
    }

    /**
     * Emits 7 bits per byte, low bits first, setting the high bit on every byte but the last: 300
     * becomes 0xAC then 0x02. The unsigned shift means a negative int always takes five bytes.
     */
    public final void writeVarint32(int value) throws IOException {
        do {
            if((value & -128) == 0L) {
                this.out.write(value & 127);
                return;
            }

            this.out.write(value & 127 | 128);
            value >>>= 7;
        } while(true);
    }

    /**
     * Uses the same scheme for longs; a negative long takes ten bytes.
     */
    public final void writeVarint64(long value) throws IOException {
        do {
            if((-128L & value) == 0L) {
                this.out.write((int)value & 127);
                return;
            }

            this.out.write((int)value & 127 | 128);
            value >>>= 7;
        } while(true);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
