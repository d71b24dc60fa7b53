package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Common envelope of the backend's replies: the numeric code and the status text the server
 * reports alongside the HTTP status. Responses that carry more extend it.
 */
public class BaseResponse {

    @SerializedName("response_code")
    private int responseCode;

    @SerializedName("response_status")
    private String responseStatus;

    public BaseResponse() {}

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseStatus() {
        return responseStatus;
    }
}
