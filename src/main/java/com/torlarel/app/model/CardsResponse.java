/*
 * Holds the card and rewards payload that Gson fills from one JSON response: fuel rewards, reward
 * statistics, redeemable rewards, a points value, a level and a list of cards, each under the key
 * in its annotation. A key missing from the JSON leaves its field null, or 0 for
 * rewards_available.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardsResponse {

    @SerializedName("fuel_rewards")
    FuelRewardsData fuelRewardsData;
    @SerializedName("stats")
    List<RewardStatsData> statsData;
    @SerializedName("rewards")
    List<RedeemPointsRewardData> rewardData;
    /**
     * rewards_available has no getter, so only code in this package can read it; points arrives as
     * a string, not a number.
     */
    @SerializedName("rewards_available")
    int rewards_available;
    @SerializedName("points")
    String points;
    @SerializedName("level")
    LevelData levelData;
    @SerializedName("card")
    List<CardData> cardDataList;

    public CardsResponse() {}

    public CardsResponse(List<CardData> cardDataList) {
        this.cardDataList = cardDataList;
    }

    public FuelRewardsData getFuelRewardsData() {
        return fuelRewardsData;
    }

    public List<RewardStatsData> getStatsData() {
        return statsData;
    }

    public List<RedeemPointsRewardData> getRewardData() {
        return rewardData;
    }

    public LevelData getLevelData() {
        return levelData;
    }

    public List<CardData> getCardDataList() {
        return cardDataList;
    }

    public String getPoints() {
        return points;
    }
}
