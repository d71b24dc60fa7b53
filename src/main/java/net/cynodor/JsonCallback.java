/*
 * Receives a JSONObject; implementations may throw JSONException while reading it.
 */
package net.cynodor;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCallback {

    void onJsonReceived(JSONObject jsonObject) throws JSONException;

}
