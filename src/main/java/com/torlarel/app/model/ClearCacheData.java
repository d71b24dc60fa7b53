package com.torlarel.app.model;

import gf.s_2;

import annotations.SerializedName;

/**
 * Response whose data field holds an s_2 value read from the data key.
 */
public class ClearCacheData extends BaseResponse {

    @SerializedName("data")
    s_2 data;

    public s_2 getData() {
        return data;
    }
}
