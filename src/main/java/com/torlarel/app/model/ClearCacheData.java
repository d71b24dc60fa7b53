/*
 * Keeps the response's data object as a raw Gson JsonObject, read by member name; null when the
 * key is absent.
 */
package com.torlarel.app.model;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class ClearCacheData extends BaseResponse {

    @SerializedName("data")
    JsonObject data;

    public JsonObject getData() {
        return data;
    }
}
