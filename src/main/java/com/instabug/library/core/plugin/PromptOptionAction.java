package com.instabug.library.core.plugin;

import android.net.Uri;

/**
 * What a prompt option does when the user picks it: onPicked receives the screenshot taken at
 * invocation (or null) and the titles of the options picked on the way to it.
 */
public interface PromptOptionAction {
    void onPicked(Uri uri, String... titles);
}
