/*
 * Holds the stores found under the stores key, parsed by Gson or passed to the constructor; the
 * getter returns null when none were given.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowingStore extends BaseResponse {


    @SerializedName("stores")
    List<StoreData> storeDatas;

    public FollowingStore() {
    }

    public FollowingStore(List<StoreData> storeDatas) {
        this.storeDatas = storeDatas;
    }

    public List<StoreData> getStoreDatas() {
        return storeDatas;
    }
}
