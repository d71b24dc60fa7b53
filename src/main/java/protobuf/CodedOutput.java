package protobuf;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.io.IOException;

import imagetype.EncodingException;

/**
 * Writes protocol buffer fields to a stream, through protobuf's CodedOutputStream; a failed write
 * is an EncodingException.
 */
public final class CodedOutput {
    public final CodedOutputStream stream;

    public CodedOutput(CodedOutputStream stream) {
        this.stream = stream;
    }

    /** The encoded size of a bytes field: its tag, its length and its bytes. */
    public static int computeBytesSize(int fieldNumber, ByteString value) {
        return CodedOutputStream.computeBytesSize(fieldNumber, value.bytes);
    }

    public void writeTag(int fieldNumber, int wireType) throws EncodingException {
        try {
            stream.writeTag(fieldNumber, wireType);
        } catch (IOException e) {
            throw new EncodingException(e);
        }
    }

    public void writeUInt32NoTag(int value) throws EncodingException {
        try {
            stream.writeUInt32NoTag(value);
        } catch (IOException e) {
            throw new EncodingException(e);
        }
    }

    public void writeBytes(int fieldNumber, ByteString value) throws EncodingException {
        try {
            stream.writeBytes(fieldNumber, value.bytes);
        } catch (IOException e) {
            throw new EncodingException(e);
        }
    }
}
