package barcode;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

import datamatrix.SymbolSpec;

/**
 * The state of a Data Matrix encoding run: the message, the position of the next character, the
 * codewords written so far, the encodation to switch to (newEncoding, -1 for none) and the symbol
 * size that fits them (symbolInfo, a SymbolSpec).
 */
public final class EncodingState {
    public final String message;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding = -1;
    public Object symbolInfo;

    public EncodingState(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    /** Picks the smallest symbol holding len codewords, unless the current one already does. */
    public void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > ((SymbolSpec) symbolInfo).dataCapacity) {
            symbolInfo = new SymbolSpec(SymbolInfo.lookup(len));
        }
    }
}
