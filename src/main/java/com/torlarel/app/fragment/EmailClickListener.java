/*
 * Shares content by email from ShareFragment. Each kind starts a coroutine in the fragment's
 * lifecycle scope, tagged "email", and then composes an email from the subject and the content
 * followed by a space and the extra text. Kind 0 runs sendRequest; any other kind runs
 * serviceRequest.
 */
package com.torlarel.app.fragment;

import android.view.View;

import app.reactive.NullChecks;
import app.core3.CoroutineBuilders;
import androidx.lifecycle.LifecycleOwnerKt;

public final class EmailClickListener implements View.OnClickListener {
    public final int kind;
    public final ShareFragment shareFragment;
    public final String subject;
    public final String content;
    public final String extra;

    public EmailClickListener(ShareFragment shareFragment, String subject, String content, String extra, int kind) {
        this.kind = kind;
        this.shareFragment = shareFragment;
        this.subject = subject;
        this.content = content;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String extra = this.extra;
        String content = this.content;
        String subject = this.subject;
        ShareFragment shareFragment = this.shareFragment;
        switch (kind) {
            case 0:
                NullChecks.checkParameterNotNull("this$0", shareFragment);
                NullChecks.checkParameterNotNull("$mainSubject", subject);
                NullChecks.checkParameterNotNull("$content", content);
                // launch returns at once, so sendEmail below runs without waiting for the
                // coroutine to finish.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(shareFragment), null, null, (scope, cont) -> SendRequestCoroutineKt.sendRequest(shareFragment, "email", cont), 3);
                // Example: content "Get 10% off" and extra "CODE1" give the body "Get 10% off
                // CODE1"; a null extra appears as the text "null".
                shareFragment.sendEmail(subject, content + " " + extra);
                return;
            default:
                NullChecks.checkParameterNotNull("this$0", shareFragment);
                // This path null-checks only the subject, not the content.
                NullChecks.checkParameterNotNull("$subject", subject);
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(shareFragment), null, null, (scope, cont) -> ServiceRequestCoroutineKt.serviceRequest(shareFragment, "email", cont), 3);
                shareFragment.sendEmail(subject, content + " " + extra);
                return;
        }
    }
}
