/*
 * Routes an activity result or a failed Play services task back into SplashActivity, with id
 * choosing what an activity result does.
 */
package com.torlarel.app.activity;

public final class SplashResultHandler implements androidx.activity.result.ActivityResultCallback, com.google.android.gms.tasks.OnFailureListener {
   public final int id;
   public final SplashActivity activity;

   public SplashResultHandler(SplashActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      switch(this.id) {
      // Id 0 ignores the result and always runs the update check again.
      case 0:
         this.activity.checkForAppUpdate();
         return;
      default:
         // Any other id casts the result to ActivityResult, so it must be registered for a
         // contract that returns one.
         androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult)result;
         // a result code of 0 means the launched activity was cancelled
         if (activityResult.getResultCode() == 0) {
            this.activity.finish();
         } else {
            this.activity.startLoading();
         }

      }
   }

   @Override
   public final void onFailure(Exception exception) {
      // A failed task does not stop startup: loading begins just as it does after a result that
      // was not cancelled.
      this.activity.startLoading();
   }
}
