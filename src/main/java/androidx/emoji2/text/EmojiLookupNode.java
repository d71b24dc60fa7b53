package androidx.emoji2.text;

import android.util.SparseArray;

/**
 * Not a served class: a node of the app's emoji lookup trie, keyed by code
 * point. The path of an emoji's code point sequence ends at the node that holds its metadata.
 */
public final class EmojiLookupNode {
    private final SparseArray<EmojiLookupNode> children;
    /** The metadata of the emoji whose sequence ends here; null when none does. */
    public EmojiLookupEntry data;

    public EmojiLookupNode(int defaultChildrenSize) {
        this.children = new SparseArray<>(defaultChildrenSize);
    }

    /** The child for codepoint, or null. */
    public EmojiLookupNode get(int codepoint) {
        return children.get(codepoint);
    }

    /** Puts metadata under its code points from start to end (inclusive), making nodes as needed. */
    public void put(EmojiLookupEntry metadata, int start, int end) {
        int codepoint = metadata.codepointAt(start);
        EmojiLookupNode node = get(codepoint);
        if (node == null) {
            node = new EmojiLookupNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(metadata, start + 1, end);
        } else {
            node.data = metadata;
        }
    }
}
