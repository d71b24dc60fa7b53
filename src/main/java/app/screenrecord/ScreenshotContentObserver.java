/*
 * Watches changes to external media images and, for one item whose stored path and display name
 * look like a screenshot, runs a task on a thread pool with its path. The two-argument onChange
 * forwards flag 0 to the three-argument version. On Android 11 (R) and later, change flags are
 * gathered in pendingFlags until bits 4 and 8 have both been seen, and only then is the item read.
 * Before R every matching notification is read. The item is read through the resolver with the id,
 * name and data columns.
 */
package app.screenrecord;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import app.exec.ThreadPools;
import app.screenshot.ScreenshotListener;

public final class ScreenshotContentObserver extends ContentObserver {
    public final ScreenshotListener callback;
    /**
     * Flag bits gathered across notifications on Android 11 and later; cleared once an item is
     * processed or when the sequence restarts.
     */
    public int pendingFlags = 0;
    public final ContentResolver resolver;
    public final String externalImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
    public final String[] projection = new String[]{"_id", "_display_name", "_data"};

    public ScreenshotContentObserver(Handler handler, ContentResolver contentResolver, ScreenshotListener screenshotListener) {
        super(handler);
        resolver = contentResolver;
        callback = screenshotListener;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        onChange(selfChange, uri, 0);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri, int flags) {
        // Only URIs made of the external images base followed by "/" and a numeric id are handled,
        // so collection-level notifications are ignored.
        if (uri != null && uri.toString().matches(externalImageUri + "/[0-9]+")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Bit 8 without bit 4 already pending resets the set, and that 8 is not kept.
                // Trace: flags 4 then 8 give pending 4, then 12, and the item is read; 8 alone
                // gives 0 and returns.
                if ((flags & 8) != 0 && (pendingFlags & 4) == 0) {
                    pendingFlags = 0;
                } else {
                    pendingFlags |= flags;
                }

                if ((pendingFlags & 4) == 0 || (pendingFlags & 8) == 0) {
                    return;
                }

                pendingFlags = 0;
            }

            Cursor cursor = resolver.query(uri, projection, null, null, null);
            if (cursor != null) {

                try {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException for a missing
                        // column, which the catch below handles by closing the cursor and
                        // rethrowing.
                        String fileName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        // The lowercased path must contain a screenshot folder segment, and the
                        // lowercased name must start with "screenshot"; both are required.
                        if (ScreenshotPatterns.SCREENSHOT_PATTERN.matcher(path.toLowerCase()).find() && fileName.toLowerCase().startsWith("screenshot")) {
                            ThreadPools.execute(new DispatchTask(
                                    ScreenshotContentObserver.this,
                                    3,
                                    path));
                        }
                    }
                } catch (Throwable  error) {
                    // The cursor is closed before rethrowing; a failure while closing is attached
                    // as a suppressed exception so the first error is kept.
                    try {
                      cursor.close();
                    } catch (Throwable  closeError) {
                     error.addSuppressed(closeError);
                    }
                    throw error;
                }


            }
            // Normal path: the cursor is closed here after a successful read.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
