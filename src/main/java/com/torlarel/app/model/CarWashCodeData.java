package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the car-wash code request: the wash code the user shows at the wash. The same code
 * object also travels inside SubscriptionData under "code".
 */
public class CarWashCodeData {

    @SerializedName("code")
    public Code code;

    public Code getCode() {
        return code;
    }

    /** One wash code: its text, whether one exists, and how it is drawn (barcode format or image). */
    public static class Code {

        @SerializedName("exists")
        public boolean exists;

        @SerializedName("value")
        public String value;

        @SerializedName("encode_format")
        public String encodeFormat;

        @SerializedName("image_url")
        public String imageUrl;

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
}
