/*
 * Dialog button listener shared by several screens and selected by a kind code: kinds 0 through 6
 * dismiss the dialog, and any other kind cancels it.
 */
package app.bugreport2;

import android.content.DialogInterface;

import dialogs.ChatDialogFragment;
import app.featurerequest.ui.NewFeatureFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public final int kind;

  public DismissDialogListener(int i) {
    this.kind = i;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int i2 = this.kind;
    // Whatever the kind, the button index passed to onClick is ignored; only the kind decides
    // between dismiss and cancel.
    switch (i2) {
      case 0:
        int intValue = ReportFragment.sheetState;
        dialogInterface.dismiss();
        return;
      case 1:
        int intValue2 = ReportFragment.sheetState;
        dialogInterface.dismiss();
        return;
      case 2:
        int intValue3 = ReportFragment.sheetState;
        dialogInterface.dismiss();
        return;
      case 3:
        int i3 = ChatDialogFragment.requestCode;
        dialogInterface.dismiss();
        return;
      case 4:
        int i4 = ChatDialogFragment.requestCode;
        dialogInterface.dismiss();
        return;
      case 5:
        int i5 = NewFeatureFragment.defaultIndex;
        dialogInterface.dismiss();
        return;
      case 6:
        dialogInterface.dismiss();
        return;
      // Only an unknown kind cancels rather than dismisses, which on Android also notifies the
      // dialog's cancel listener before it closes.
      default:
        dialogInterface.cancel();
        return;
    }
  }
}
