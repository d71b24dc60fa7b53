package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Bundles what a user's loyalty card shows: a barcode, a config carrying route data, the level, an
 * offers block, a count of available rewards and a list of stats, each mapped from its JSON key
 * and exposed only through getters.
 */
public class LoyaltyUserCard {

    @SerializedName("code")
    BarcodeData code;

    @SerializedName("config")
    Config config;

    @SerializedName("level")
    LevelData levelData;

    @SerializedName("offers")
    Offers offers;

    /**
     * Primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("rewards_available")
    int rewards_available;

    @SerializedName("stats")
    List<RewardStatsData> statsData;

    public LoyaltyUserCard() {
    }

    public BarcodeData getCode() {
        return this.code;
    }

    public Config getConfig() {
        return this.config;
    }

    public LevelData getLevelData() {
        return this.levelData;
    }

    public Offers getOffers() {
        return this.offers;
    }

    public int getRewardsAvailable() {
        return this.rewards_available;
    }

    public List<RewardStatsData> getStatsData() {
        return this.statsData;
    }

    /**
     * Inherits route, route type, payment and extra route data from RouteInfo; the button text
     * field has no annotation, so Gson reads it from the key "manage_card_button", spelled as the
     * field is.
     */
    public static class Config extends RouteInfo {
        String manage_card_button;

        public String getManageCardButton() {
            return this.manage_card_button;
        }
    }

    public static class Offers {
        @SerializedName("fine_print")
        String finePrintText;
        @SerializedName("header")
        String header;
        @SerializedName("page_id")
        String page_id;

        public String getFinePrintText() {
            return this.finePrintText;
        }

        public String getHeader() {
            return this.header;
        }

        public String getPageId() {
            return this.page_id;
        }
    }
}
