package bytes;

/** Where an encoder writes its bytes. */
public interface ByteSink {
    void write(byte[] data, int offset, int length);
}
