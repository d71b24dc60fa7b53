package com.torlarel.app.fragment;

// Coroutine continuation of RewardFragment.checkRatingPrompt
public final class SuspendContinuation extends hv.c_2 {
   public RewardFragment L$0;
   public int label;
   public Object result;
   public final RewardFragment this$0;

   public SuspendContinuation(RewardFragment this$0, fv.e_2 completion) {
      super(completion);
      this.this$0 = this$0;
   }

   /**
    * Stores the resumed result and sets the top bit of label before re-entering checkRatingPrompt
    * with this object.
    */
   @Override
   public final Object p(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return RewardFragment.checkRatingPrompt(this.this$0, this);
   }
}
