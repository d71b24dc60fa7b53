/*
 * WebChromeClient for RTWebViewFragment that reports page-load progress and handles geolocation
 * prompts. Progress is written to the progress bar held in the binding's footerView, which is
 * hidden when loading reaches 100. A location request from a page is answered through a dialog, or
 * denied outright when the fragment has no activity.
 */
package com.torlarel.app.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.reactive.NullChecks;

public final class WebViewChromeClient extends WebChromeClient {
    public final RTWebViewFragment fragment;

    public WebViewChromeClient(RTWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        NullChecks.checkParameterNotNull("view", view);
        super.onProgressChanged(view, newProgress);

        RTWebViewFragment fragment = this.fragment;
        // Progress updates are dropped while fragment.isAdded() is false.
        if (!fragment.isAdded()) {
            return;
        }
        ((ProgressBar) fragment.getBinding().footerView).setProgress(newProgress);
        ProgressBar progressBar = (ProgressBar) fragment.getBinding().footerView;
        // 8 is View.GONE and 0 is View.VISIBLE, so the bar disappears at 100 and shows for any
        // lower value.
        progressBar.setVisibility(newProgress == 100 ? 8 : 0);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        NullChecks.checkParameterNotNull("origin", origin);
        NullChecks.checkParameterNotNull("callback", callback);
        super.onGeolocationPermissionsShowPrompt(origin, callback);

        RTWebViewFragment fragment = this.fragment;
        // A detached fragment or a missing activity leaves no context for a dialog, so the request
        // is denied at once.
        Context context = fragment.isAdded() ? fragment.getActivity() : null;
        if (context == null) {
            // The third argument false means the decision is not retained for later requests from
            // this origin.
            callback.invoke(origin, false, false);
            return;
        }
        // Allow, Deny and cancelling the dialog each answer the callback, so the page's request
        // does not stay pending after the dialog closes.
        new AlertDialog.Builder(context)
                .setMessage(origin + " wants to use your location.")
                .setPositiveButton("Allow", (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton("Deny", (dialog, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                .show();
    }
}
