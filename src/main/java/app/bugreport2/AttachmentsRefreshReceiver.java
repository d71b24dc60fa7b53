/*
 * Broadcast receiver that asks the report fragment's presenter to reload its attachments each time
 * a broadcast arrives.
 */
package app.bugreport2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import logging.Logger2;

public final class AttachmentsRefreshReceiver extends BroadcastReceiver {
  public final ReportFragment fragment;

  public AttachmentsRefreshReceiver(ReportFragment reportFragment) {
    this.fragment = reportFragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    Logger2.info("IBG-BR", "Refreshing Attachments");
    ReportFragment reportFragment = this.fragment;
    // The refresh is skipped when the fragment is detached from its activity or has no presenter,
    // so a broadcast arriving after teardown does nothing.
    if (reportFragment.getActivity() != null && reportFragment.progressController != null) {
      ((AttachmentPresenter) reportFragment.progressController).refreshAttachments();
    }
  }
}
