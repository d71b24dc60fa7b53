package download;

/**
 * One download of an announcement asset under way: request is what is fetched (an
 * app.task.AssetDownload) and callback who hears when the asset is stored (an
 * assets.AssetLoadTask). The finished download is stored by DispatchTask kind 9.
 */
public final class AssetDownloadListener {
    public final Object request;
    public final Object callback;

    public AssetDownloadListener(Object request, Object callback) {
        this.request = request;
        this.callback = callback;
    }
}
