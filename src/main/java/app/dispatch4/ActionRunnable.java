/*
 * Runs one deferred step on a pool thread, chosen by an integer kind; only kind 12 is handled.
 * That step downloads an attachment fragment's remote image into the cache directory, unless a
 * non-empty copy is already there. It then switches to the main thread to hide the progress bar
 * and load the file into the fragment's image view. A failed download removes the file and still
 * hides the progress bar.
 */
package app.dispatch4;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.chat.ui.ImageAttachmentFragment;
import app.exec.ThreadPools;
import app.tabs.ContinuationRunner;
import logging.Logger2;

/**
 * A step one of the SDK's objects hands to a pool; kind says which, target is the object it works
 * for. Kind 12: an ImageAttachmentFragment's remote image is downloaded into the cache directory
 * and then shown like a local one.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                loadRemoteImage((ImageAttachmentFragment) target);
                return;
            default:
                // Any kind other than 12 throws on the pool thread that runs the step.
                throw new IllegalStateException("ActionRunnable kind " + kind + " has no step");
        }
    }

    static void loadRemoteImage(final ImageAttachmentFragment fragment) {
        Context context = fragment.getContext();
        String url = fragment.imageUrl;
        // A detached fragment has no context, so nothing is fetched and the progress bar stays as
        // it is.
        if (context == null || url == null) {
            return;
        }
        // The name comes from the URL's hash code, so the same URL maps to the same cached file
        // across calls.
        final File file = new File(context.getCacheDir(), "ibg_chat_image_" + Integer.toHexString(url.hashCode()));
        // A zero-length file counts as missing and is downloaded again.
        if (!file.exists() || file.length() == 0) {
            try {
                download(url, file);
            } catch (Exception e) {
                Logger2.e("IBG-BR", "Couldn't download the image attachment: " + e.getMessage(), e);
                // Removes a partly written file so a later call downloads it again rather than
                // reusing a truncated image.
                file.delete();
                ThreadPools.runOnMain(() -> hideProgress(fragment));
                return;
            }
        }
        ThreadPools.runOnMain(() -> {
            hideProgress(fragment);
            if (fragment.imageView == null) {
                return;
            }
            ContinuationRunner loader = new ContinuationRunner(fragment.imageView);
            loader.maxWidth = fragment.maxWidth;
            loader.maxHeight = fragment.maxHeight;
            loader.scaleToFit = true;
            loader.execute(file.getPath());
        });
    }

    static void download(String url, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any status outside 200–299 fails; e.g. 304 / 100 = 3, so it throws "HTTP 304".
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            // The connection is released whether the copy finished or threw.
            connection.disconnect();
        }
    }

    static void hideProgress(ImageAttachmentFragment fragment) {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
