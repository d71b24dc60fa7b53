package emojimetadata;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

/** The emoji font's metadata list (emoji2's flatbuffer MetadataList): one item per emoji, in font order. */
public final class EmojiMetadataList {
    public final MetadataList list;

    public EmojiMetadataList(MetadataList list) {
        this.list = list;
    }

    /** How many emoji the list describes. */
    public int count() {
        return list.listLength();
    }

    /** The metadata of the emoji at index. */
    public MetadataItem item(int index) {
        return list.list(new MetadataItem(), index);
    }
}
