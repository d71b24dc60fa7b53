/*
 * Resume state for DiscountFragment.maybePromptRating. invokeSuspend stores the value it is
 * resumed with, sets the top bit of label, and calls that method again with the same fragment and
 * itself.
 */
package com.torlarel.app.fragment;

import continuation.Continuation;
import coroutines.ContinuationImpl;

public final class RecoveryEmailContinuation extends ContinuationImpl {
    public DiscountFragment L$0;
    public Object result;
    public int label;
    public final DiscountFragment this$0;

    public RecoveryEmailContinuation(DiscountFragment fragment, Continuation continuation) {
        super(continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DiscountFragment.maybePromptRating(this.this$0, this);
    }
}
