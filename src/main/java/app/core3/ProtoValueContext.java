/*
 * Adapts ValueEncoderContext calls to ProtoWriter: each add first marks the context used through
 * checkNotUsed, then forwards the value with the current field and skipDefault. Strings, floats,
 * doubles and byte arrays go through encodeValue, ints and booleans through writeInt32Field, and
 * longs through writeLongField. The field and flag state is public and mutable, so whoever drives
 * the context sets field and skipDefault before the encoder runs.
 */
package app.core3;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * What a ValueEncoder writes into: the one value goes to the ProtoWriter under the field that
 * ProtoWriter set before the call. A second value for the same field is an error.
 */
public final class ProtoValueContext implements ValueEncoderContext {

    public final ProtoWriter writer;

    /**
     * Kept for the creator's signature; the context has a single kind.
     */
    public final int kind;

    /**
     * True after the first add; nothing here sets it back, so a reused context rejects every add
     * until the caller resets it to false.
     */
    public boolean encoded;

    public FieldDescriptor field;

    /**
     * Handed unchanged to the writer on every add; ProtoWriter decides what counts as a default.
     */
    public boolean skipDefault;

    public ProtoValueContext(ProtoWriter writer, int kind) {
        this.writer = writer;
        this.kind = kind;
    }

    private void checkNotUsed() {
        if (this.encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // Set before the write, so an add whose write throws still leaves the context marked used.
        this.encoded = true;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        checkNotUsed();
        this.writer.encodeValue(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(float value) throws IOException {
        checkNotUsed();
        this.writer.encodeValue(this.field, Float.valueOf(value), this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        checkNotUsed();
        this.writer.encodeValue(this.field, Double.valueOf(value), this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        checkNotUsed();
        this.writer.writeInt32Field(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        checkNotUsed();
        this.writer.writeLongField(this.field, value, this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkNotUsed();
        // Booleans are written as int32, true as 1 and false as 0.
        this.writer.writeInt32Field(this.field, value ? 1 : 0, this.skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] value) throws IOException {
        checkNotUsed();
        this.writer.encodeValue(this.field, value, this.skipDefault);
        return this;
    }
}
