package capture;

import android.net.Uri;

import com.instabug.library.core.plugin.PromptOption;

/**
 * Hands the screenshot taken for a prompt option to that option: once the capture ends, the
 * option's action runs with the screenshot's Uri, or with null when the capture failed.
 */
public final class ScreenshotCaptureHandler {

    /**
     * Runs option's action with uri (null after a failed capture). An option without an action,
     * or no option at all, takes nothing.
     */
    public static void deliver(Uri uri, PromptOption option) {
        if (option == null || option.f == null) {
            return;
        }
        option.f.onPicked(uri);
    }
}
