package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A code to show the cashier: whether one exists, its value, the format it is drawn in
 * ("qr_code", a barcode format or "text") and, instead of drawing it, an image of it.
 */
public class BarcodeData {

    @SerializedName("exists")
    private boolean exists;

    @SerializedName("value")
    private String value;

    @SerializedName("encode_format")
    private String encodeFormat;

    @SerializedName("image_url")
    private String imageUrl;

    public BarcodeData() {}

    public BarcodeData(boolean exists, String value, String encodeFormat, String imageUrl) {
        this.exists = exists;
        this.value = value;
        this.encodeFormat = encodeFormat;
        this.imageUrl = imageUrl;
    }

    public boolean getExists() {
        return exists;
    }

    public String getValue() {
        return value;
    }

    public String getEncodeFormat() {
        return encodeFormat;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
