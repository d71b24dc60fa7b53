package app.task;

/**
 * A request to download one asset of an announcement item: the item it belongs to and the asset
 * (an app.survey.model.SurveyFeature, whose id keys the asset in announcement_assets_table).
 */
public final class AssetDownload {
    public final long announcementItemId;
    public final Object asset;

    public AssetDownload(long announcementItemId, Object asset) {
        this.announcementItemId = announcementItemId;
        this.asset = asset;
    }
}
