package model;

import android.graphics.Bitmap;

/**
 * A Session Replay screenshot: the (scaled) bitmap until it is written, the file it is written to
 * (sr_<timestamp>.jpeg), the screen it shows (the label up to its first '.'), the full label and
 * the orientation of the view.
 */
public final class ScreenshotLog extends BaseActivity {
    public Bitmap bitmap;
    public final String fileName;
    public final String screenName;
    public final String label;
    public final String orientation;

    public ScreenshotLog(Bitmap bitmap, String fileName, String screenName, String label, String orientation, long timestamp) {
        super(timestamp);
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.screenName = screenName;
        this.label = label;
        this.orientation = orientation;
    }

    @Override
    public String getType() {
        return "SCREENSHOT";
    }

    @Override
    protected org.json.JSONObject dataJson() throws org.json.JSONException {
        org.json.JSONObject data = new org.json.JSONObject();
        data.put("screenshot_identifier", fileName);
        data.put("screen_name", screenName);
        data.put("screen_long_name", label);
        data.put("orientation", orientation);
        return data;
    }
}
