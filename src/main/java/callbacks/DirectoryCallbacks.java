package callbacks;

/**
 * One group of error-correction blocks in a Data Matrix symbol (kind 7): count blocks, each
 * holding value data codewords.
 */
public final class DirectoryCallbacks {
    public final int kind;
    public final int count;
    public final int value;

    public DirectoryCallbacks(int count, int value) {
        this.kind = 7;
        this.count = count;
        this.value = value;
    }

    public int getCount() {
        return count;
    }
}
