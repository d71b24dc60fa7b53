package common;

import callbacks.DirectoryCallbacks;

/**
 * The error-correction layout of a Data Matrix symbol: intValue error-correction codewords per
 * block, and value the block groups (a DirectoryCallbacks[]). The empty constructor leaves both
 * for the caller to set, as symbols with two block groups do.
 */
public final class FieldBuilder {
    public int intValue;
    public Object value;

    public FieldBuilder() {
    }

    public FieldBuilder(int ecCodewords, DirectoryCallbacks blocks) {
        this.intValue = ecCodewords;
        this.value = new DirectoryCallbacks[]{blocks};
    }
}
