/*
 * Collects at most 30 items, which serialize under the JSON key "payload".
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Payload {

    @SerializedName("payload")
    private final List<PayloadItem> payload = new ArrayList<>(30);

    /**
     * Once 30 items are held, further adds are dropped silently, so the 31st call leaves the list
     * unchanged.
     */
    public void add(PayloadItem payloadItem) {
        if (payload.size() < 30) {
            payload.add(payloadItem);
        }
    }

}
