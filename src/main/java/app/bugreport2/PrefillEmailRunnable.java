/*
 * Prefills the report's email field and then hooks a watcher to it, in two steps run by the same
 * class with different kind codes. Kind 0 picks an email, posts it to the main thread, then posts
 * kind 1. Kind 1 attaches a ReportTextWatcher to the email input, which copies later edits into
 * the live bug's session.
 */
package app.bugreport2;

import android.widget.TextView;

import ibg.state.SessionRecord;
import app.settings2.FeatureState;
import kotlin.text.StringsKt;
import tasks.SetTextRunnable;
import app.exec.ThreadPools;
import user.UserIdentity;

public final class PrefillEmailRunnable implements Runnable {
  public final int kind;
  public final ReportFragment fragment;

  public PrefillEmailRunnable(ReportFragment reportFragment, int i) {
    this.kind = i;
    this.fragment = reportFragment;
  }

  @Override
  public final void run() {
    int i = this.kind;
    ReportFragment reportFragment = this.fragment;
    switch (i) {
      case 0:
        int intValue = ReportFragment.sheetState;
        reportFragment.getClass();
        FeatureState featureState = FeatureState.DISABLED;
        // The identified email is used when non-blank; otherwise the user email is used only when
        // the feature flag reads DISABLED, and no email is chosen in any other case.
        String identifiedEmail = UserIdentity.getIdentifiedEmail();
        if (identifiedEmail == null || StringsKt.isBlank(identifiedEmail)) {
          if (com.bumptech.glide.d_2.o("CRASHES_CUSTOM_IDENTIFIED_EMAIL") == featureState) {
            identifiedEmail = UserIdentity.getUserEmail();
          } else {
            identifiedEmail = null;
          }
        }
        // A non-empty email already stored on the live bug's session overrides the chosen one;
        // nothing is prefilled when there is no live bug.
        if (com.instabug.bug.LiveBugManager.getInstance().bug != null) {
          String str = null;
          SessionRecord sessionRecord = com.instabug.bug.LiveBugManager.getInstance().bug != null ? com.instabug.bug.LiveBugManager.getInstance().bug.session : null;
          if (sessionRecord != null) {
            str = sessionRecord.email;
          }
          if (str != null && !str.isEmpty()) {
            identifiedEmail = str;
          } else if (identifiedEmail == null || identifiedEmail.isEmpty()) {
            identifiedEmail = null;
          }
          if (identifiedEmail != null) {
            // The text is set on the main thread, and only when an email was found.
            ThreadPools.runOnMainThread(new SetTextRunnable(reportFragment, 18, identifiedEmail));
          }
        }
        ThreadPools.runOnMainThread(new PrefillEmailRunnable(reportFragment, 1));
        return;
      default:
        // Without an email input, no watcher is attached.
        TextView textView = reportFragment.emailInput;
        if (textView != null) {
          textView.addTextChangedListener(new ReportTextWatcher(reportFragment));
          return;
        }
        return;
    }
  }
}
