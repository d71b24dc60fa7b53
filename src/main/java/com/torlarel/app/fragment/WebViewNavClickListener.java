/*
 * Routes clicks from the web view screen's navigation buttons by the action code fixed at
 * construction: 0 triggers the activity's back press, 1 moves the WebView forward in its history,
 * and any other code moves it back.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.webkit.WebView;

import app.reactive.NullChecks;

public final class WebViewNavClickListener implements View.OnClickListener {
    public final int action;
    public final RTWebViewFragment fragment;

    public WebViewNavClickListener(RTWebViewFragment rTWebViewFragment, int i) {
        this.action = i;
        this.fragment = rTWebViewFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RTWebViewFragment rTWebViewFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = RTWebViewFragment.DEFAULT_FLAGS;
                NullChecks.checkParameterNotNull("this$0", rTWebViewFragment);
                androidx.activity.ComponentActivity activity = rTWebViewFragment.getActivity();
                if (activity != null) {
                    // Skipped when the fragment has no activity.
                    activity.onBackPressed();
                    break;
                }
                break;
            case 1:
                int i3 = RTWebViewFragment.DEFAULT_FLAGS;
                NullChecks.checkParameterNotNull("this$0", rTWebViewFragment);
                // Guarded by canGoForward, so a tap at the end of the history does nothing; the
                // binding's extraView must be a WebView.
                if (((WebView) rTWebViewFragment.getBinding().extraView).canGoForward()) {
                    ((WebView) rTWebViewFragment.getBinding().extraView).goForward();
                    break;
                }
                break;
            // Covers every code other than 0 and 1, and mirrors case 1 with canGoBack and goBack.
            default:
                int i4 = RTWebViewFragment.DEFAULT_FLAGS;
                NullChecks.checkParameterNotNull("this$0", rTWebViewFragment);
                if (((WebView) rTWebViewFragment.getBinding().extraView).canGoBack()) {
                    ((WebView) rTWebViewFragment.getBinding().extraView).goBack();
                    break;
                }
                break;
        }
    }
}
