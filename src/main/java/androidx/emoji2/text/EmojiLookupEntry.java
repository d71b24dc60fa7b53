package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataItem;

import app.dispatch4.TaggedDispatcher;
import emojimetadata.EmojiMetadataList;

/**
 * Not a served class: the app's emoji lookup (a kind-11 TaggedDispatcher, whose
 * state is the font's metadata list) reads one emoji's metadata through it. getId is the emoji's id
 * (its code point in the emoji font), getCodepointsLength the length of its code point sequence.
 */
public final class EmojiLookupEntry {
    public final TaggedDispatcher repo;
    public final int index;
    private final MetadataItem item;

    public EmojiLookupEntry(TaggedDispatcher repo, int index) {
        this.repo = repo;
        this.index = index;
        this.item = ((EmojiMetadataList) repo.state).item(index);
    }

    /** The emoji's id. */
    public int getId() {
        return item.id();
    }

    /** How many code points the emoji's sequence has. */
    public int getCodepointsLength() {
        return item.codepointsLength();
    }

    /** The code point at position of the emoji's sequence. */
    public int codepointAt(int position) {
        return item.codepoints(position);
    }
}
