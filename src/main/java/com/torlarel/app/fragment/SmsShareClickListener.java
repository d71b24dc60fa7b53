/*
 * Click listener for ShareFragment's SMS button. Both modes launch a coroutine in the fragment's
 * lifecycle scope with channel "sms": mode 0 calls sendRequest and every other mode calls
 * serviceRequest. launch returns at once, so sendSms runs without waiting for the request. The
 * lifecycle scope cancels the request if the fragment is destroyed.
 */
package com.torlarel.app.fragment;

import android.view.View;

import app.core3.CoroutineBuilders;

public final class SmsShareClickListener implements View.OnClickListener {
    public final int mode;
    public final ShareFragment host;
    public final String content;
    public final String extra;

    public SmsShareClickListener(ShareFragment host, String content, String extra, int mode) {
        this.mode = mode;
        this.host = host;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Starts the "sms" share task in the fragment's scope, then sends the message.
                CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.host), null, null, (scope, cont) -> SendRequestCoroutineKt.sendRequest(this.host, "sms", cont), 3);
                // The text joins content and extra with one space; for example, "Hi" and "link"
                // become "Hi link".
                this.host.sendSms(this.content + " " + this.extra);
                return;
            default:
                // Same as mode 0, except the coroutine calls serviceRequest.
                CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.host), null, null, (scope, cont) -> ServiceRequestCoroutineKt.serviceRequest(this.host, "sms", cont), 3);
                this.host.sendSms(this.content + " " + this.extra);
                return;
        }
    }
}
