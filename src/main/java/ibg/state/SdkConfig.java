/*
 * Converts the ttl, active flag, SDK version and hash to and from JSON under snake_case keys.
 */
package ibg.state;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkConfig implements serialization.JsonConvertible {

    public long ttl;
    public boolean isActive;
    public String sdkVersion;
    public String hash;

    @Override
    public final String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("ttl", this.ttl);
        object.put("is_active", this.isActive);
        object.put("sdk_version", this.sdkVersion);
        // hash is written only when non-null, while fromJson reads a missing hash back as an empty
        // string.
        if (this.hash != null)
            object.put("hash", this.hash);
        return object.toString();
    }

    @Override
    public final void fromJson(String json) throws JSONException {
        // Null input resets every field to the defaults used for missing keys: ttl 0, active true,
        // and empty version and hash.
        if (json != null) {
            JSONObject object = new JSONObject(json);
            this.ttl = object.optLong("ttl", 0L);
            this.isActive = object.optBoolean("is_active", true);
            this.sdkVersion = object.optString("sdk_version", "");
            this.hash = object.optString("hash", "");
        } else {
            this.ttl = 0L;
            this.isActive = true;
            this.sdkVersion = "";
            this.hash = "";
        }
    }

}
