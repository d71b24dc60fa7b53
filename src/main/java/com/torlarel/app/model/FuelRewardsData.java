/*
 * Groups the fuel rewards state: the current discount, recent activity and a market basket, each
 * parsed from its own key. The same type appears under fuel_rewards in CardsResponse and in feed
 * items of DiscountsFeedResponse; getters return null for any key the JSON omits, and the setters
 * replace parts in place.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public class FuelRewardsData {
    @SerializedName("current_discount")
    private CurrentDiscount mCurrentDiscount;
    @SerializedName("recent_activity")
    private RecentActivity mRecentActivity;
    @SerializedName("market_basket")
    private MarketBasket mMarketBasket;

    public CurrentDiscount getCurrentDiscount() {
        return mCurrentDiscount;
    }

    public MarketBasket getMarketBasket() {
        return mMarketBasket;
    }

    public RecentActivity getRecentActivity() {
        return mRecentActivity;
    }

    public void setCurrentDiscount(CurrentDiscount currentDiscount) {
        mCurrentDiscount = currentDiscount;
    }

    public void setMarketBasket(MarketBasket marketBasket) {
        mMarketBasket = marketBasket;
    }

    public void setRecentActivity(RecentActivity recentActivity) {
        mRecentActivity = recentActivity;
    }
}
