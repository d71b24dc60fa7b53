package app.content;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Read access to a piece of content received by a view (pasted, dropped, inserted by a keyboard):
 * its clip, its source, its flags, and the platform ContentInfo it wraps.
 */
public interface ContentInfoAccess {
    ClipData getClipData();

    int getSource();

    int getFlags();

    ContentInfo getContentInfo();
}
