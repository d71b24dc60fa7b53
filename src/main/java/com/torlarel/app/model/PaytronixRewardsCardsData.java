/*
 * Extends a shared response type with the user's cards, level, rewards to redeem, stats and an
 * edit block, each read from its JSON key.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaytronixRewardsCardsData extends BaseResponse {

    @SerializedName("edit")
    public Edit edit;
    @SerializedName("level")
    LevelData levelData;
    @SerializedName("cards")
    private List<Card> mCards;
    @SerializedName("rewards")
    List<RedeemPointsRewardData> rewardData;
    @SerializedName("stats")
    List<RewardStatsData> statsData;

    /**
     * visible is primitive, so it is false when absent, while webview is a string and is null when
     * absent.
     */
    public static class Edit {
        @SerializedName("visible")
        public boolean visible;
        @SerializedName("webview")
        public String webview;
    }

    public PaytronixRewardsCardsData() {
    }

    public List<Card> getCards() {
        return this.mCards;
    }

    public LevelData getLevelData() {
        return this.levelData;
    }

    public List<RedeemPointsRewardData> getRewardData() {
        return this.rewardData;
    }

    public List<RewardStatsData> getStatsData() {
        return this.statsData;
    }

    /**
     * Only the card list has a setter, which lets callers replace it after deserialization.
     */
    public void setCards(List<Card> cards) {
        this.mCards = cards;
    }
}
