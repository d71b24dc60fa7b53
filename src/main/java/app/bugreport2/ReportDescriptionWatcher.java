/*
 * Text watcher that copies every edit of the report description into the live bug's session
 * description, so the session always holds the latest text without a separate save step.
 */
package app.bugreport2;

import android.text.Editable;
import android.text.TextWatcher;

import com.instabug.bug.LiveBugManager;

import mvp.BasePresenter;

public final class ReportDescriptionWatcher implements TextWatcher {
  public final ReportFragment fragment;

  public ReportDescriptionWatcher(ReportFragment reportFragment) {
    this.fragment = reportFragment;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    ReportFragment reportFragment = this.fragment;
    int intValue = ReportFragment.sheetState;
    BasePresenter presenter = reportFragment.progressController;
    // Nothing is copied when the fragment has no presenter or the editable is null, nor when there
    // is no live bug or session.
    if (presenter != null && editable != null) {
      AttachmentPresenter attachmentPresenter = (AttachmentPresenter) presenter;
      String obj = editable.toString();
      if (!(LiveBugManager.getInstance().bug == null || LiveBugManager.getInstance().bug.session == null)) {
        LiveBugManager.getInstance().bug.session.description = obj;
      }
    }
  }

  /**
   * Only the after-change callback does work; the other two exist because TextWatcher requires
   * them.
   */
  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }
}
