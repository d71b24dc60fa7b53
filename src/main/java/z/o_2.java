package z;

/**
 * A record read from a file's structure, under the shrunk name its caller uses. Kind 2 is a zip
 * file's central directory: c its size and b its offset in bytes, as the end-of-central-directory
 * record gives them.
 */
public final class o_2 {
    public final int kind;
    public long b;
    public long c;

    public o_2(int kind) {
        this.kind = kind;
    }
}
