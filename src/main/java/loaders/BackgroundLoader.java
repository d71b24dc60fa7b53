package loaders;

import android.content.Context;

/**
 * Loads a value on a background thread.
 */
public interface BackgroundLoader {
    Object loadInBackground(Context context);
}
