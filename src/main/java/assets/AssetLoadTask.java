package assets;

import ibg.state.Attachment;
import tasks.TaskCallback;

/**
 * Waits for an announcement asset: onAssetLoaded gets the stored file, then onComplete ends the
 * task.
 */
public interface AssetLoadTask extends TaskCallback {
    void onAssetLoaded(Attachment attachment);
}
