package datamatrix;

import barcode.EncodingState;

/** One Data Matrix encodation: writes the codewords of the characters it takes from the state. */
public interface CodewordEncoder {
    void encode(EncodingState state);
}
