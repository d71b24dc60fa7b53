package androidx.emoji2.text;

import android.util.SparseArray;

/**
 * Not the served class under this name: a node of the app's emoji lookup trie, keyed by code
 * point. The path of an emoji's code point sequence ends at the node that holds its metadata.
 */
public final class y_2 {
    private final SparseArray<y_2> children;
    /** The metadata of the emoji whose sequence ends here; null when none does. */
    public b0_2 data;

    public y_2(int defaultChildrenSize) {
        this.children = new SparseArray<>(defaultChildrenSize);
    }

    /** The child for codepoint, or null. */
    public y_2 get(int codepoint) {
        return children.get(codepoint);
    }

    /** Puts metadata under its code points from start to end (inclusive), making nodes as needed. */
    public void a(b0_2 metadata, int start, int end) {
        int codepoint = metadata.codepointAt(start);
        y_2 node = get(codepoint);
        if (node == null) {
            node = new y_2(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.a(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
