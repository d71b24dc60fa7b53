/*
 * Holds a fixed table of 30 symbol sizes, each with overall width and height, data width and
 * height, and a block layout, and works out each size's capacity once in the constructor. Indexes
 * 1 to 24 are square, from 10x10 up to 144x144, and 25 to 30 are rectangular, from 8x18 to 16x48.
 * Entry 24 is the only one built field by field, because its layout has two block groups. toString
 * returns just the index.
 */
package barcode.encoding;

import common.FieldBuilder;

import callbacks.DirectoryCallbacks;

public final class SymbolInfo {
    /**
     * Entries are in ascending index order, so index n sits at position n - 1 and a front-to-back
     * scan meets every square size before the rectangular ones.
     */
    public static final SymbolInfo[] SYMBOLS;

    static {
        // Symbol 24 uses two groups of blocks
        FieldBuilder ecBlocks24 = new FieldBuilder();
        // This 62 is added to the value of both blocks in the capacity sum.
        ecBlocks24.intValue = 62;
        ecBlocks24.value = new DirectoryCallbacks[]{new DirectoryCallbacks(8, 156), new DirectoryCallbacks(2, 155)};
        SYMBOLS = new SymbolInfo[]{new SymbolInfo(1, 10, 10, 8, 8, new FieldBuilder(5, new DirectoryCallbacks(1, 3))), new SymbolInfo(2, 12, 12, 10, 10, new FieldBuilder(7, new DirectoryCallbacks(1, 5))), new SymbolInfo(3, 14, 14, 12, 12, new FieldBuilder(10, new DirectoryCallbacks(1, 8))), new SymbolInfo(4, 16, 16, 14, 14, new FieldBuilder(12, new DirectoryCallbacks(1, 12))), new SymbolInfo(5, 18, 18, 16, 16, new FieldBuilder(14, new DirectoryCallbacks(1, 18))), new SymbolInfo(6, 20, 20, 18, 18, new FieldBuilder(18, new DirectoryCallbacks(1, 22))), new SymbolInfo(7, 22, 22, 20, 20, new FieldBuilder(20, new DirectoryCallbacks(1, 30))), new SymbolInfo(8, 24, 24, 22, 22, new FieldBuilder(24, new DirectoryCallbacks(1, 36))), new SymbolInfo(9, 26, 26, 24, 24, new FieldBuilder(28, new DirectoryCallbacks(1, 44))), new SymbolInfo(10, 32, 32, 14, 14, new FieldBuilder(36, new DirectoryCallbacks(1, 62))), new SymbolInfo(11, 36, 36, 16, 16, new FieldBuilder(42, new DirectoryCallbacks(1, 86))), new SymbolInfo(12, 40, 40, 18, 18, new FieldBuilder(48, new DirectoryCallbacks(1, 114))), new SymbolInfo(13, 44, 44, 20, 20, new FieldBuilder(56, new DirectoryCallbacks(1, 144))), new SymbolInfo(14, 48, 48, 22, 22, new FieldBuilder(68, new DirectoryCallbacks(1, 174))), new SymbolInfo(15, 52, 52, 24, 24, new FieldBuilder(42, new DirectoryCallbacks(2, 102))), new SymbolInfo(16, 64, 64, 14, 14, new FieldBuilder(56, new DirectoryCallbacks(2, 140))), new SymbolInfo(17, 72, 72, 16, 16, new FieldBuilder(36, new DirectoryCallbacks(4, 92))), new SymbolInfo(18, 80, 80, 18, 18, new FieldBuilder(48, new DirectoryCallbacks(4, 114))), new SymbolInfo(19, 88, 88, 20, 20, new FieldBuilder(56, new DirectoryCallbacks(4, 144))), new SymbolInfo(20, 96, 96, 22, 22, new FieldBuilder(68, new DirectoryCallbacks(4, 174))), new SymbolInfo(21, 104, 104, 24, 24, new FieldBuilder(56, new DirectoryCallbacks(6, 136))), new SymbolInfo(22, 120, 120, 18, 18, new FieldBuilder(68, new DirectoryCallbacks(6, 175))), new SymbolInfo(23, 132, 132, 20, 20, new FieldBuilder(62, new DirectoryCallbacks(8, 163))), new SymbolInfo(24, 144, 144, 22, 22, ecBlocks24), new SymbolInfo(25, 8, 18, 6, 16, new FieldBuilder(7, new DirectoryCallbacks(1, 5))), new SymbolInfo(26, 8, 32, 6, 14, new FieldBuilder(11, new DirectoryCallbacks(1, 10))), new SymbolInfo(27, 12, 26, 10, 24, new FieldBuilder(14, new DirectoryCallbacks(1, 16))), new SymbolInfo(28, 12, 36, 10, 16, new FieldBuilder(18, new DirectoryCallbacks(1, 22))), new SymbolInfo(29, 16, 36, 14, 16, new FieldBuilder(24, new DirectoryCallbacks(1, 32))), new SymbolInfo(30, 16, 48, 14, 22, new FieldBuilder(28, new DirectoryCallbacks(1, 49)))};
    }

    /**
     * Sum over all blocks of (block value + ecBlocks.intValue) * block count.
     */
    public final int capacity;
    public final int dataHeight;
    /**
     * The data width can be much smaller than the full width, e.g. index 10 is 32 wide with a data
     * width of 14.
     */
    public final int dataWidth;
    public final FieldBuilder ecBlocks;
    public final int height;
    /**
     * One-based, matching the position in SYMBOLS plus one.
     */
    public final int symbolIndex;
    public final int width;

    public SymbolInfo(int symbolIndex, int width, int height, int dataWidth, int dataHeight, FieldBuilder ecBlocks) {
        this.symbolIndex = symbolIndex;
        this.width = width;
        this.height = height;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.ecBlocks = ecBlocks;
        // Worked example: with intValue 62, a block of count 2 and value 155 adds (155 + 62) * 2 =
        // 434 to the total.
        int ecCodewords = ecBlocks.intValue;
        DirectoryCallbacks[] blocks = (DirectoryCallbacks[]) ecBlocks.value;
        int total = 0;
        for (DirectoryCallbacks block : blocks) {
            int count = block.getCount();
            int dataCodewords;
            // Both branches read block.value, so the block kind does not change the capacity.
            switch (block.kind) {
                case 7:
                    dataCodewords = block.value;
                    break;
                default:
                    dataCodewords = block.value;
                    break;
            }
            total += (dataCodewords + ecCodewords) * count;
        }
        this.capacity = total;
    }

    @Override
    public final String toString() {
        // Gives only the index, e.g. "24", not the dimensions.
        return String.valueOf(this.symbolIndex);
    }
}
