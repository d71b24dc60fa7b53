package disk;

import android.net.Uri;

import app.obfuscated.holder.ObjectHolder;
import common.EncoderFields;

/**
 * Builds the disk operation that deletes the file behind the uri held in the holder.
 */
public final class Tracker {
    private Tracker() {
    }

    public static EncoderFields create(ObjectHolder uriHolder) {
        return new EncoderFields((Uri) uriHolder.target);
    }
}
