package com.instabug.library.core.plugin;

import android.net.Uri;

/**
 * What a prompt option does when the user picks it: i receives the screenshot taken at
 * invocation (or null) and the titles of the options picked on the way to it.
 */
public interface b_2 {
    void i(Uri uri, String... titles);
}
