/*
 * Serves two separate roles chosen by the constructor: a view, screen name and flag used by
 * animate, or a counter, termination snapshot and decryptor used as an upload result listener. The
 * three fields are untyped and cast to the role's types, so each method works only on an instance
 * built by the matching constructor. onSuccess counts finished uploads and deletes each uploaded
 * attachment, and once the count reaches the number of buffered items it finishes the termination.
 * onError only logs.
 */
package app.tracking;

import android.view.View;
import android.widget.EditText;

import java.util.List;

import app.lambdas.DirectoryCallbacks;
import app.features.FeatureFlags;

import network.ResultListener;
import app.repro.ActivityTrace;
import app.termination.TerminationSnapshot;
import ibg.state.AttachmentRecord;
import app.crashes.CrashHelper;
import app.logs.ResponseUtils;
import logging.ViewBindings;
import app.storage.TerminationStorage;
import app.registry.ExecutorOwner;
import app.animation.AnimationParams;

public final class AttachmentUploadCallback implements ResultListener {
    /**
     * Holds either the View or the DirectoryCallbacks counter, depending on the constructor used.
     */
    public final Object holder;
    public final Object payload;
    public final Object extra;

    public AttachmentUploadCallback(View view, String screenName, String flag) {
        this.holder = view;
        this.payload = screenName;
        this.extra = flag;
    }

    public AttachmentUploadCallback(DirectoryCallbacks counter, TerminationSnapshot termination, AttachmentDecryptor decryptor) {
        this.holder = counter;
        this.payload = termination;
        this.extra = decryptor;
    }

    /**
     * A null mode does nothing; an EditText is animated only when it is not focusable, and any
     * other view is always animated.
     */
    public final void animate(ActivityTrace target, AnimationParams mode) {
        if (mode != null) {
            View view = (View) this.holder;
            String name = (String) this.payload;
            String flag = (String) this.extra;

            if (view instanceof EditText) {
                if (!view.isFocusable()) {
                    FeatureFlags.getInstance().applyAnimation(target, name, flag, mode.enterAnim, mode.exitAnim);
                }
            } else {
                FeatureFlags.getInstance().applyAnimation(target, name, flag, mode.enterAnim, mode.exitAnim);
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        AttachmentRecord record = (AttachmentRecord) obj;

        DirectoryCallbacks counter = (DirectoryCallbacks) this.holder;
        // The count lives on the counter object, so callbacks built with the same counter add to
        // one total.
        counter.count++;

        TerminationSnapshot termination = (TerminationSnapshot) this.payload;

        // A null record still counts as finished but deletes nothing.
        if (record != null) {
            CrashHelper.deleteAttachment(record, String.valueOf(termination.terminationId));
        }

        // Finishes once the count reaches the buffer size: with 3 items, the first two successes
        // give 1 and 2, and the third gives 3 >= 3.
        if (counter.count >= termination.eventBuffer.items.size()) {
            termination.attempt = 3;
            ExecutorOwner.INSTANCE.clear();
            TerminationStorage.delete(termination);

            AttachmentDecryptor decryptor = (AttachmentDecryptor) this.extra;
            // getClass() only dereferences decryptor, failing early if it is null, since decrypt
            // itself is static.
            decryptor.getClass();
            AttachmentDecryptor.decrypt(termination);
        }
    }

    @Override
    public final void onError(Object obj) {
        // A failure does not touch the counter, so a failed upload never counts toward finishing
        // the termination.
        Throwable t = (Throwable) obj;

        ViewBindings.logWarning("Uploading terminations attachments failed");

        TerminationSnapshot termination = (TerminationSnapshot) this.payload;
        List items = termination.eventBuffer.items;

        ResponseUtils.logAttachments(items);
    }
}
