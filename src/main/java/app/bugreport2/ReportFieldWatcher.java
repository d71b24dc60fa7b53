/*
 * Text watcher that copies the title input's current text into the live bug's title after each
 * edit.
 */
package app.bugreport2;

import android.text.Editable;

import com.instabug.bug.LiveBugManager;

import text.TextWatcherAdapter;

public final class ReportFieldWatcher extends TextWatcherAdapter {
  public final ReportFragment fragment;
  public final AttachmentPresenter model;

  public ReportFieldWatcher(ReportFragment reportFragment, AttachmentPresenter attachmentPresenter) {
    super(1);
    this.fragment = reportFragment;
    this.model = attachmentPresenter;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    ReportFragment reportFragment = this.fragment;
    // The text is read from the fragment's title input rather than the editable argument. Nothing
    // is copied when the fragment is detached, the presenter or title input is missing, or there
    // is no live bug.
    if (reportFragment.getActivity() != null) {
      AttachmentPresenter attachmentPresenter = this.model;
      if (attachmentPresenter != null && reportFragment.titleInput != null) {
        String obj = reportFragment.titleInput.getText().toString();
        attachmentPresenter.getClass();
        if (LiveBugManager.getInstance().bug != null) {
          LiveBugManager.getInstance().bug.title = obj;
        }
      }
    }
  }
}
