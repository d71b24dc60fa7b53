/*
 * Runs one of two outcomes of the storage permission step that ReportingTask starts for gallery
 * attachments. Type 0 shows a rationale dialog with an OK button and a settings button. Any other
 * type records a pending gallery attachment on the shared bug report manager, refreshes report
 * settings and opens the gallery.
 */
package app.bugreport2;

import com.instabug.bug.AttachmentAction;
import com.instabug.bug.BugReportManager;
import com.instabug.bug.R;

import app.bugreport.ServiceLocator;
import dialogs.AlertDialogBuilder;
import logging.Logger2;
import settings.ReportSettings;

public final class StoragePermissionTask implements Runnable {

    private final int type;
    private final PermissionTarget target;

    public StoragePermissionTask(final PermissionTarget target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                showRationale();
                break;
            default:
                storagePermissionGranted();
                break;
        }
    }

    private void showRationale() {
        Logger2.verbose("IBG-BR", "Showing storage permission rational dialog");
        // The target is cast to ReportFragment, and with no attached activity no dialog is shown.
        ReportFragment fragment = (ReportFragment) target;
        if (fragment.getActivity() == null)
            return;
        AlertDialogBuilder galleryErrorDialog = new AlertDialogBuilder(fragment.getActivity());
        galleryErrorDialog.title = fragment.getLocalizedString(R.string.instabug_str_alert_title_photos_permission);
        galleryErrorDialog.message = fragment.getLocalizedString(R.string.instabug_str_alert_message_storage_permission);
        String settingsText = fragment.getLocalizedString(com.instabug.chat.R.string.instabug_str_settings);
        BaseActivity settingsListener = new BaseActivity(1, fragment);
        galleryErrorDialog.negativeButtonText = settingsText;
        // The settings choice sits in the negative button slot, while OK gets no listener.
        galleryErrorDialog.negativeButtonListener = settingsListener;
        galleryErrorDialog.positiveButtonText = fragment.getLocalizedString(R.string.instabug_str_ok);
        galleryErrorDialog.positiveButtonListener = null;
        galleryErrorDialog.show();
    }

    private void storagePermissionGranted() {
        Logger2.verbose("IBG-BR", "READ_EXTERNAL_STORAGE Permission granted");
        BugReportManager manager = BugReportManager.getInstance();
        // Both fields are set on the shared manager before openGallery is called.
        // ReportingPresenter's hanging-bug branch later clears attachmentPending again.
        manager.attachmentPending = true;
        manager.attachmentAction = AttachmentAction.ADD_ATTACHMENT;
        ServiceLocator.getInstance();
        ReportSettings.refresh();

        ((ReportFragment) target).openGallery();
    }
}
