package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A loyalty card row: the club card of the discounts feed and the punch cards of the rewards list.
 * Cards from the server have item type 0; the rewards screen adds its own header and notice rows
 * (100 level, 101 fuel, 102 header, 105 card, 106 no points) built with a type alone. Tapping the
 * card routes by the card itself, its action or its footer button.
 */
public class CardData extends RouteInfo {

    private transient int itemType;

    @SerializedName("image_url")
    private String imageURL;

    @SerializedName("points_received")
    private int pointsReceived;

    @SerializedName("points_threshold")
    private int pointsThreshold;

    @SerializedName("subject")
    private String subject;

    @SerializedName("fine_print")
    private String finePrint;

    @SerializedName("show_counter")
    private boolean showCounter;

    @SerializedName("action")
    private ClubActions action;

    @SerializedName("footer_button")
    private FooterButton footerButton;

    public CardData() {}

    public CardData(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int getPointsReceived() {
        return pointsReceived;
    }

    public int getPointsThreshold() {
        return pointsThreshold;
    }

    public String getSubject() {
        return subject;
    }

    public String getFinePrint() {
        return finePrint;
    }

    public boolean getShowCounter() {
        return showCounter;
    }

    public ClubActions getAction() {
        return action;
    }

    public FooterButton getFooterButton() {
        return footerButton;
    }
}
