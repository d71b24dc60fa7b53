/*
 * Removes a bug-report attachment in two stages selected by an int type. Type 0 drops the record
 * from the current bug's attachment list. For video attachments it also clears the cached video
 * path, and then it deletes the local file. Only when that deletion succeeds does it post a new
 * type-1 task through ThreadPools.runOnMain. That task removes the same record from the report
 * fragment's adapter list and refreshes it.
 */
package app.bugreport2;

import com.instabug.bug.BugReportManager;

import java.io.File;
import java.lang.ref.Reference;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cache.CacheEntry;
import app.cache.CacheManager;
import ibg.state.AttachmentRecord;
import ibg.state.AttachmentType;
import logging.Logger2;
import app.exec.ThreadPools;

public final class AttachmentRemovalTask implements Runnable {

    /**
     * 0 selects record and file removal; any other value selects adapter removal, as the switch in
     * run shows.
     */
    private final int type;
    private final AttachmentPresenter presenter;
    private final AttachmentRecord attachment;

    public AttachmentRemovalTask(final AttachmentPresenter presenter, final AttachmentRecord attachment,
                          final int type) {
        this.type = type;
        this.presenter = presenter;
        this.attachment = attachment;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                removeAttachment(presenter, attachment);
                break;
            default:
                removeAttachmentFromList(presenter, attachment);
        }
    }

    /**
     * Deletes attachment from files system
     *
     * @param attachment attachment to be deleted
     */
    void removeAttachment(final AttachmentPresenter presenter, final AttachmentRecord attachment) {
        // The bug's attachment list is cast to CopyOnWriteArrayList, so any other list type fails
        // with ClassCastException. With no current bug, this step is skipped but the file is still
        // deleted.
        Logger2.verbose("IBG-BR", "Removing attachment: " + attachment.name);
        // remove the attachment from the record
        if (BugReportManager.getInstance().bug != null)
            ((CopyOnWriteArrayList) BugReportManager.getInstance().bug.getAttachments()).remove(attachment);
        // Without a local path nothing on disk is touched, and the adapter is never updated
        // because the follow-up task is posted only after a successful delete.
        if (attachment.localPath != null) {
            File attachmentFile = new File(attachment.localPath);
            // delete ref video
            if (AttachmentType.EXTRA_VIDEO.equals(attachment.type) || AttachmentType.GALLERY_VIDEO.equals(attachment.type)) {
                Logger2.verbose("IBG-BR", "Removing video attachment");
                // A non-null result from deleting the video.path cache entry is taken as success
                // and only logged.
                CacheEntry sdkCache = CacheManager.getInstance().getCache("DEFAULT_IN_MEMORY_CACHE_KEY");
                if (sdkCache != null) {
                    if (sdkCache.delete("video.path") != null)
                        Logger2.verbose("IBG-BR", "video attachment removed successfully");
                }

                if (BugReportManager.getInstance().bug != null) {
                    BugReportManager.getInstance().bug.getClass();
                }
            }
            if (attachmentFile.delete()) {
                Logger2.verbose("IBG-BR", "attachment removed successfully");
                ThreadPools.runOnMain(new AttachmentRemovalTask(presenter, attachment, 1));
            }
        }
    }

    /**
     * Removes attachment from list adapter
     *
     * @param attachment attachment to be removed
     */
    void removeAttachmentFromList(final AttachmentPresenter presenter,
                                  final AttachmentRecord attachment) {
        // A missing or cleared view reference ends the call quietly without touching the adapter.
        Reference reference = presenter.viewReference;
        if (reference == null)
            return;
        final PermissionTarget target = (PermissionTarget) reference.get();
        if (target == null)
            return;
        ((ReportFragment) target).attachmentsAdapter.items.remove(attachment);
        ((ReportFragment) target).attachmentsAdapter.notifyDataSetChanged();
    }
}
