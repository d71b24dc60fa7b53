/*
 * Resume state for CommentSubmitFragment.submitComment, with an extra Dialog slot. invokeSuspend
 * stores the resumed value, sets the top bit of label, and calls submitComment again with the
 * fragment and itself.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;

import continuation.Continuation;
import coroutines.ContinuationImpl;

public final class SupportTicketContinuation extends ContinuationImpl {
    public int label;
    public CommentSubmitFragment L$0;
    public Dialog dialog;
    public Object result;
    public final CommentSubmitFragment this$0;

    public SupportTicketContinuation(CommentSubmitFragment fragment, Continuation continuation) {
        super(continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CommentSubmitFragment.submitComment(this.this$0, this);
    }
}
