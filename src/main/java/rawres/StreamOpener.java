package rawres;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Opens a raw resource as some data type (an InputStream, a file descriptor...), closes what it
 * opened, and names that type.
 */
public interface StreamOpener {
    Object openRawResource(Resources resources, int resourceId, Resources.Theme theme);

    void closeStream(Object data) throws IOException;

    Class getStreamClass();
}
