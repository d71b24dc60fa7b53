/*
 * Holds the text, image link, colours and enabled flag that set up a game screen, filled from JSON
 * whose snake_case keys the Gson annotations map onto the camelCase fields. The class is final and
 * has only getters, so its values change only through reflection such as Gson's deserialization.
 * Each getter returns its stored field unchanged, which is null whenever the key was missing.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

public final class Game {
    public static final int $stable = 0;
    private String description;
    /**
     * Boxed rather than primitive, so a missing "enabled" key leaves null, which callers must tell
     * apart from an explicit false.
     */
    private Boolean enabled;
    @SerializedName("find_spot_button")
    private String findSpotButton;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("leaderboard_tab")
    private String leaderboardTab;
    @SerializedName("play_button")
    private String playButton;
    /**
     * Both colour fields are kept as raw strings, and nothing here parses or checks their format,
     * so a bad value shows up only where it is used.
     */
    @SerializedName("play_button_background_color")
    private String playButtonBackgroundColor;
    @SerializedName("play_button_text_color")
    private String playButtonTextColor;
    @SerializedName("play_info_button")
    private String playInfoButton;
    /**
     * The play-info fields come in header and body pairs, one pair for coins and one for play
     * count, and each is read separately.
     */
    @SerializedName("play_info_coins_body")
    private String playInfoCoinsBody;
    @SerializedName("play_info_coins_header")
    private String playInfoCoinsHeader;
    @SerializedName("play_info_play_count_body")
    private String playInfoPlayCountBody;
    @SerializedName("play_info_play_count_header")
    private String playInfoPlayCountHeader;
    @SerializedName("play_tab")
    private String playTab;
    @SerializedName("redeem_point_currency_name")
    private String redeemPointCurrencyName;
    @SerializedName("redeem_point_error_body")
    private String redeemPointErrorBody;
    @SerializedName("redeem_point_error_subject")
    private String redeemPointErrorSubject;
    @SerializedName("redeem_point_error_submit")
    private String redeemPointErrorSubmit;

    /**
     * The empty constructor leaves every field null and gives Gson a way to create the instance
     * before it sets the fields.
     */
    public Game() {
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Returns the boxed value as is, so unboxing it straight into a boolean throws when the key
     * was absent.
     */
    public final Boolean getEnabled() {
        return this.enabled;
    }

    public final String getFindSpotButton() {
        return this.findSpotButton;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLeaderboardTab() {
        return this.leaderboardTab;
    }

    public final String getPlayButton() {
        return this.playButton;
    }

    public final String getPlayButtonBackgroundColor() {
        return this.playButtonBackgroundColor;
    }

    public final String getPlayButtonTextColor() {
        return this.playButtonTextColor;
    }

    public final String getPlayInfoButton() {
        return this.playInfoButton;
    }

    public final String getPlayInfoCoinsBody() {
        return this.playInfoCoinsBody;
    }

    public final String getPlayInfoCoinsHeader() {
        return this.playInfoCoinsHeader;
    }

    public final String getPlayInfoPlayCountBody() {
        return this.playInfoPlayCountBody;
    }

    public final String getPlayInfoPlayCountHeader() {
        return this.playInfoPlayCountHeader;
    }

    public final String getPlayTab() {
        return this.playTab;
    }

    public final String getRedeemPointCurrencyName() {
        return this.redeemPointCurrencyName;
    }

    public final String getRedeemPointErrorBody() {
        return this.redeemPointErrorBody;
    }

    public final String getRedeemPointErrorSubject() {
        return this.redeemPointErrorSubject;
    }

    public final String getRedeemPointErrorSubmit() {
        return this.redeemPointErrorSubmit;
    }
}
