/*
 * Text watcher that copies the email input's text into the live bug's session email after each
 * edit; PrefillEmailRunnable attaches it to the email input.
 */
package app.bugreport2;

import android.text.Editable;

import com.instabug.bug.LiveBugManager;

import mvp.BasePresenter;
import text.TextWatcherAdapter;

public final class ReportTextWatcher extends TextWatcherAdapter {
  public final ReportFragment fragment;

  public ReportTextWatcher(ReportFragment reportFragment) {
    this.fragment = reportFragment;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    ReportFragment reportFragment = this.fragment;
    if (reportFragment.emailInput != null) {
      // The value is read from the fragment's email input, not the editable argument. It is
      // dropped when the fragment has no presenter or no live bug session exists.
      String obj = reportFragment.emailInput.getText().toString();
      BasePresenter presenter = reportFragment.progressController;
      if (presenter != null) {
        AttachmentPresenter attachmentPresenter = (AttachmentPresenter) presenter;
        if (!(LiveBugManager.getInstance().bug == null || LiveBugManager.getInstance().bug.session == null)) {
          LiveBugManager.getInstance().bug.session.email = obj;
        }
      }
    }
  }
}
