package app.bugreport2;

import android.text.Editable;

import com.instabug.bug.d_2;

import mvp.BasePresenter;
import text.TextWatcherAdapter;

/**
 * Mirrors the email field into the current session. Nothing is stored without a presenter, record
 * or session.
 */
public final class ReportTextWatcher extends TextWatcherAdapter {
  public final ReportFragment fragment;

  public ReportTextWatcher(ReportFragment reportFragment) {
    this.fragment = reportFragment;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    ReportFragment reportFragment = this.fragment;
    if (reportFragment.emailInput != null) {
      String obj = reportFragment.emailInput.getText().toString();
      BasePresenter presenter = reportFragment.progressController;
      if (presenter != null) {
        AttachmentPresenter attachmentPresenter = (AttachmentPresenter) presenter;
        if (!(d_2.d().bug == null || d_2.d().bug.session == null)) {
          d_2.d().bug.session.email = obj;
        }
      }
    }
  }
}
