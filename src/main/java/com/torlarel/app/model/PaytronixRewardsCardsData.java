package com.torlarel.app.model;

import annotations.b_2;

import java.util.List;

public class PaytronixRewardsCardsData extends BaseResponse {

    /**
     * edit is public with no getter and may be null.
     */
    @b_2("edit")
    public Edit edit;
    @b_2("level")
    LevelData levelData;
    @b_2("cards")
    private List<Card> mCards;
    @b_2("rewards")
    List<RedeemPointsRewardData> rewardData;
    @b_2("stats")
    List<RewardStatsData> statsData;

    /**
     * Public mutable fields; visible is primitive, so it is false when unset.
     */
    public static class Edit {
        @b_2("visible")
        public boolean visible;
        @b_2("webview")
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

    public void setCards(List<Card> cards) {
        this.mCards = cards;
    }
}
