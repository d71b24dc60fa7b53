/*
 * Describes one discount offer read from JSON and answers display and redemption questions about
 * it. Text getters turn HTML in the headline and fine print into plain strings, and getItemType
 * maps a missing type to none. isRedeemableGeo lets online-only offers and geo exceptions pass at
 * once; otherwise isWithinGeo measures from the given point to the store held in AppGlobals and
 * accepts it under a mile threshold.
 */
package com.torlarel.app.model;

import android.location.Location;
import android.text.Html;

import com.google.gson.annotations.SerializedName;

import app.core3.LocationUtils;

import app.ui.AppGlobals;

public class DiscountData extends RouteInfo {
    /**
     * Radius in miles, compared with the converted distance; 0.085 miles is about 137 meters.
     */
    private static final float DEFAULT_GEO = 0.085f;

    @SerializedName("id")
    String id;
    @SerializedName("type")
    String type;
    @SerializedName("desc")
    String description;
    @SerializedName("created")
    String created;
    @SerializedName("headline")
    String headline;
    @SerializedName("fine_print")
    String finePrintText;
    @SerializedName("image")
    String imageURL;
    @SerializedName("statistics")
    StatisticsData statisticsData;
    @SerializedName("code")
    BarcodeData barcodeData;
    @SerializedName("online_only")
    int onlineOnly;
    @SerializedName("geo_exception")
    boolean geoException;
    @SerializedName("order_url")
    String orderUrl;
    @SerializedName("order_phone")
    String orderPhone;

    /**
     * Has no annotation, so with default Gson settings it is read and written under the key
     * redeemed; tutorialMock below is mapped the same way.
     */
    public boolean redeemed = false;
    @SerializedName("user_saved")
    boolean userSaved;

    @SerializedName("comment_count")
    int commentCount;
    @SerializedName("url")
    String url;
    @SerializedName("settings")
    public Settings settings;
    boolean tutorialMock;

    public DiscountData() {

    }

    public boolean isWithinGeo(float srcLat, float srcLong){
        float targetLat, targetLong;
        // Any failure to read the store coordinates, such as a null store, a null value or text
        // that is not a number, makes the offer count as out of range.
        try {
            targetLat = Float.parseFloat(AppGlobals.store.getLatitude());
            targetLong = Float.parseFloat(AppGlobals.store.getLongitude());
        } catch (Exception e) {
            return false;
        }

        Location srcLoc = new Location("srcLoc");
        srcLoc.setLatitude(srcLat);
        srcLoc.setLongitude(srcLong);
        Location targetLoc = new Location("dstLoc");
        targetLoc.setLatitude(targetLat);
        targetLoc.setLongitude(targetLong);
        // meters to miles
        double distInMiles = (LocationUtils.distanceMeters(srcLoc, targetLoc) / 1609.344);
        // The comparison is strict: 120 meters gives 120 / 1609.344 ≈ 0.0746 miles and passes,
        // while 150 meters gives ≈ 0.0932 miles and fails.
        if (distInMiles < DEFAULT_GEO) {
            return true ;
        } else {
            return false;
        }
    }

    public DiscountData(String itemType) {
        type = itemType;
    }

    /**
     * Copies the identity, text, barcode, ordering and statistics values; headline, type, settings
     * and userSaved stay at their defaults, so getItemType returns none for an object built here.
     */
    public DiscountData(String id, String description, String finePrintText, String imageURL,
                        Boolean applied, Boolean twice, int redeemed, String url, BarcodeData barcodeData, int onlineOnly,
                        boolean geoException, boolean geoException1, boolean geoException2, String orderUrl, String orderPhone, String userSaved,
                        StatisticsData statisticsData, int commentCount, int type, StoreData store, int updated) {
        this.id = id;
        this.description = description;
        this.finePrintText = finePrintText;
        this.imageURL = imageURL;

        this.url = url;
        this.barcodeData = barcodeData;
        this.onlineOnly = onlineOnly;
        this.geoException = geoException;
        this.orderUrl = orderUrl;
        this.orderPhone = orderPhone;
        this.statisticsData = statisticsData;
        this.commentCount = commentCount;
    }

    public String getBannerURL() {
        return imageURL;
    }

    public BarcodeData getBarcodeData() {
        return barcodeData;
    }

    public String getDescription() {
        return description;
    }

    public String getFinePrintText() {
        // Html.fromHtml strips markup and String.valueOf flattens the result to text, so
        // "<b>5%</b> off" becomes "5% off" with its styling lost; null and empty both give an
        // empty string, as in getHeadline.
        if (finePrintText == null || finePrintText.isEmpty()) {
            return "";
        } else {
            return String.valueOf(Html.fromHtml(finePrintText));
        }
    }

    public String getHeadline() {
        if (headline == null || headline.isEmpty()) {
            return "";
        } else {
            return String.valueOf(Html.fromHtml(headline));
        }
    }

    public String getId() {
        return id;
    }

    public String getItemType() {
        if (type == null) {
            return "none";
        } else {
            return type;
        }
    }

    public StatisticsData getStatisticsData() {
        return statisticsData;
    }

    public String getUrl() {
        return url;
    }

    public boolean isGeoException() {
        return geoException;
    }

    public boolean isOnlineOnly() {
        // Only the exact value 1 counts as online-only; 0, 2 or a missing key all give false.
        return onlineOnly == 1 ? true : false;
    }

    public boolean isRedeemableGeo(float orderLat, float orderLong) {
        // Evaluates left to right and stops at the first true, so the coordinate parse and
        // distance check run only when neither flag is set; the caller's point is compared with
        // the global store, not with anything held on this discount.
        return isOnlineOnly() || isGeoException() || isWithinGeo(orderLat, orderLong);
    }

    public boolean isTutorialMock() {
        return tutorialMock;
    }

    public boolean isUserSaved() {
        return userSaved;
    }

    public void setItemType(String itemType) {
        type = itemType;
    }

    public void setStatisticsData(StatisticsData statisticsData) {
        this.statisticsData = statisticsData;
    }

    public void setTutorialMock(boolean mock) {
        tutorialMock = mock;
    }

    public void setUserSaved(boolean userSaved) {
        this.userSaved = userSaved;
    }

    public static class Settings {
        @SerializedName("comments_enabled")
        public boolean commentsEnabled;

        @SerializedName("interactive_set")
        public boolean interactive_set;

        @SerializedName("interactive_disabled")
        public boolean interactive_disabled;

        @SerializedName("show_participating")
        public boolean showParticipating;

        /**
         * Keeps this default when the key is absent, because Gson builds Settings through its
         * implicit no-argument constructor.
         */
        @SerializedName("required_gated_modal")
        public String requiredGatedModal = "bybe_check";

        @SerializedName("participating_copy")
        public String participatingCopy;

        @SerializedName("loyalty_restrict_discounts")
        public boolean loyaltyRestrictDiscounts;
    }
}
