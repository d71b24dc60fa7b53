/*
 * Immutable record of a device's manufacturer, market name, codename and model, built from plain
 * values or from a JSON object.
 */
package network;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {

    public final String manufacturer;
    public final String marketName;
    public final String codename;
    public final String model;

    public DeviceInfo(String manufacturer, String marketName, String codename, String model) {
        this.manufacturer = manufacturer;
        this.marketName = marketName;
        this.codename = codename;
        this.model = model;
    }

    /**
     * Reads the keys manufacturer, market_name, codename and model; a missing key throws
     * JSONException, so no partly filled object is returned.
     */
    public DeviceInfo(JSONObject json) throws JSONException {
        this.manufacturer = json.getString("manufacturer");
        this.marketName = json.getString("market_name");
        this.codename = json.getString("codename");
        this.model = json.getString("model");
    }
}
