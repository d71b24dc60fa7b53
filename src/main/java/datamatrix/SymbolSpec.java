package datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/** The Data Matrix symbol size chosen for a message: ZXing's SymbolInfo and its data capacity. */
public final class SymbolSpec {
    public final SymbolInfo info;
    public final int dataCapacity;

    public SymbolSpec(SymbolInfo info) {
        this.info = info;
        this.dataCapacity = info.getDataCapacity();
    }
}
