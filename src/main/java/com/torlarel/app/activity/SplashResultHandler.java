package com.torlarel.app.activity;

/**
 * With id 0 a result triggers an update check; any other id treats the result as an activity
 * result.
 */
public final class SplashResultHandler implements androidx.activity.result.b_2, zb.d_2 {
   public final int id;
   public final SplashActivity activity;

   public SplashResultHandler(SplashActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void i(Object result) {
      switch(this.id) {
      case 0:
         this.activity.checkForAppUpdate();
         return;
      default:
         androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2)result;
         // a result code of 0 means the launched activity was cancelled
         if (activityResult.a == 0) {
            this.activity.finish();
         } else {
            this.activity.launchInitialFetch();
         }

      }
   }

   /**
    * Any exception still continues to the initial fetch.
    */
   @Override
   public final void k(Exception exception) {
      this.activity.launchInitialFetch();
   }
}
