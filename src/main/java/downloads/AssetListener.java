package downloads;

import ibg.state.Attachment;

/**
 * Waits for an asset download: told the downloaded asset, or the error the download failed with.
 */
public interface AssetListener {
    void onLoaded(Attachment asset);

    void onFailed(Throwable error);
}
