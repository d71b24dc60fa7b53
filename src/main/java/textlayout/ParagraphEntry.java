package textlayout;

import androidx.compose.ui.text.ParagraphInfo;

/**
 * One paragraph of a multi-paragraph text layout (compose's ParagraphInfo) as plain values: its
 * character range [startIndex, endIndex), its line range [startLineIndex, endLineIndex) and its
 * vertical extent [top, bottom).
 */
public final class ParagraphEntry {
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphEntry(int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public static ParagraphEntry of(ParagraphInfo info) {
        return new ParagraphEntry(info.getStartIndex(), info.getEndIndex(), info.getStartLineIndex(),
                info.getEndLineIndex(), info.getTop(), info.getBottom());
    }
}
