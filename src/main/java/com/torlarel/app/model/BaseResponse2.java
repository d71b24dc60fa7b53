package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose payload sits under the data key; the payload type is given by the call that
 * reads it.
 */
public class BaseResponse2<T> extends BaseResponse {

    @SerializedName("data")
    private T data;

    public BaseResponse2() {}

    public BaseResponse2(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
