package parsing;

import java.io.IOException;

/**
 * Reads an image header byte by byte. readUInt8 throws EndOfDataException at the end of the data.
 */
public interface ByteReader {
    short readUInt8() throws IOException;

    int readUnsignedShort() throws IOException;

    int readBytes(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}
