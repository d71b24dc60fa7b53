/*
 * Callback for a WebView value result that casts each received value to Boolean, so a non-Boolean
 * value throws ClassCastException.
 */
package com.torlarel.app.fragment;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback {

    @Override
    public final void onReceiveValue(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = RTWebViewFragment.DEFAULT_FLAGS;
    }

}
