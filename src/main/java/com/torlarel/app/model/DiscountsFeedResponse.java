/*
 * Models one feed page as Gson reads it: an ordered list of FeedItem entries plus page-level
 * layout, settings, navigation, loyalty config, store, preview, footer and animation. Each
 * FeedItem names its kind in type and carries optional payload objects, of which only those with
 * keys in the JSON are filled; carousels nest further FeedItems in carouselItems. FeedItem
 * equality and hashing both come from its Gson JSON form, so they cover every serialized field,
 * nested items included.
 */
package com.torlarel.app.model;

import com.torlarel.app.feed.model.CompactLink;
import com.torlarel.app.feed.model.Footer;
import com.torlarel.app.feed.model.GameStats;
import com.torlarel.app.feed.model.Prices;
import com.torlarel.app.feed.model.ScratchCard;
import com.torlarel.app.feed.model.SearchData;
import com.torlarel.app.feed.model.SimpleContentData;
import com.torlarel.app.feed.model.SingleItemData;
import com.torlarel.app.feed.model.StoreDetails;
import com.torlarel.app.feed.model.TabContainer;
import com.torlarel.app.feed.model.VideoData;
import com.torlarel.app.feed.model.WebViewData;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscountsFeedResponse extends BaseResponse {

    /**
     * The list keeps the order of the JSON array, and each entry's type decides which of its
     * payload fields is meant to be read.
     */
    @SerializedName(value = "items")
    public List<FeedItem> feedItems;

    @SerializedName(value = "layout")
    public Layout layout;

    @SerializedName(value = "navigation")
    public List<Navigation> navigation;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "settings")
    public Settings settings;

    @SerializedName(value = "loyalty_config")
    public LoyaltyConfig loyaltyConfig;

    @SerializedName(value = "store")
    public StoreData store;

    @SerializedName(value = "preview")
    public Preview preview;

    /**
     * footer and animation carry no annotation, so with default Gson settings their keys are the
     * field names; prices, divider and video in FeedItem are mapped the same way.
     */
    public Footer footer;

    public Animation animation;

    public static class Animation {
        public String url;
        public String file;
    }

    public static class Layout {
        @SerializedName(value = "header_text")
        public String headerText;

        @SerializedName(value = "loyalty")
        public boolean loyalty;

        @SerializedName(value = "address_bar")
        public boolean address_bar;

        @SerializedName(value = "remove_back_button")
        public boolean removeBackButton;
    }

    /**
     * Gson runs the implicit no-argument constructor, so the initialisers apply when a key is
     * absent: the require flags and promptForRating read false, while loyaltyAuthenticated reads
     * true.
     */
    public static class Settings {
        
        @SerializedName(value = "require_loyalty")
        public boolean requireLoyalty = false;

        @SerializedName(value = "require_login")
        public boolean requireLogin = false;
        
        @SerializedName(value = "background")
        public Background background;

        @SerializedName(value = "redirect_to_page")
        public boolean redirectToPage;

        /**
         * A Long rather than long, so an absent key stays null and can be told apart from an
         * explicit 0.
         */
        @SerializedName(value = "refresh_interval_seconds")
        public Long refreshIntervalSeconds;

        @SerializedName(value = "location_disabled")
        public boolean locationDisabled;

        @SerializedName(value = "ordering_location")
        public String orderingLocation;

        @SerializedName(value = "prompt_for_rating")
        public boolean promptForRating = false;

        @SerializedName(value = "floating_button")
        public PageFloatingButton floatingButton;

        @SerializedName(value = "loyalty_authenticated")
        public boolean loyaltyAuthenticated = true;
    }

    /**
     * The Boolean fields are null, not false, when their keys are absent; columns arrives as a
     * string.
     */
    public static class Row {
        @SerializedName(value = "id")
        public String id;

        @SerializedName(value = "columns")
        public String columns;

        @SerializedName(value = "full_bleed")
        public Boolean fullBleed;

        @SerializedName(value = "full_bleed_top_padding")
        public Boolean fullBleedTopPadding;

        @SerializedName(value = "full_bleed_bottom_padding")
        public Boolean fullBleedBottomPadding;
    }

    public static class CarouselInfo {
        @SerializedName(value = "type")
        public String type;

        @SerializedName(value = "columns")
        public Integer columns;

        @SerializedName(value = "carousel_link_copy")
        public String carouselLinkCopy;

        @SerializedName(value = "carousel_function")
        public String carouselFunction;

        @SerializedName(value = "carousel_title")
        public String carouselTitle;

        @SerializedName(value = "carousel_page_id")
        public String carouselPageId;
    }

    public static class Preview {
        @SerializedName(value = "type")
        public String type;

        @SerializedName(value = "age_gate")
        public boolean ageGate;

        @SerializedName(value = "age_gate_url")
        public String ageGateUrl;

        @SerializedName(value = "specials")
        public List<SpecialPreviewData> specials;
    }

    /**
     * Fields with no matching key in the JSON stay null, so code must check the payload that
     * belongs to type before reading it.
     */
    public static class FeedItem {
        @SerializedName(value = "id")
        public String id;

        @SerializedName(value = "type")
        public String type;

        public Prices prices;
        
        @SerializedName(value = "element")
        public Element element;
        
        @SerializedName(value = "discount")
        public DiscountData discountData;
        
        @SerializedName(value = "search")
        public SearchData search;
        
        @SerializedName(value = "club")
        public CardData clubData;
        
        @SerializedName(value = "store_details")
        public StoreDetails storeDetails;

        public String divider;
        public Footer footer;

        @SerializedName(value = "row")
        public Row row;

        @SerializedName(value = "row_color")
        public String row_color;

        @SerializedName(value = "button")
        public ButtonData buttonData;

        @SerializedName(value = "compact_link")
        public CompactLink compactLink;

        @SerializedName(value = "separator")
        public Separator separator;

        /**
         * Unlike the snake_case keys around them, carouselInfo and carouselItems use camelCase
         * keys, which must match the JSON exactly.
         */
        @SerializedName(value = "carouselInfo")
        public CarouselInfo carouselInfo;

        @SerializedName(value = "carouselItems")
        public List<FeedItem> carouselItems;

        @SerializedName(value = "webview")
        public WebViewData webview;

        @SerializedName(value = "game_stats")
        public GameStats gameStats;

        @SerializedName(value = "simple_content")
        public SimpleContentData simpleContentData;

        @SerializedName(value = "special")
        public SpecialContentData special;

        @SerializedName(value = "single_item")
        public SingleItemData singleItem;

        public VideoData video;

        @SerializedName(value = "fuel_rewards")
        public FuelRewardsData fuelRewardsData;

        @SerializedName(value = "scratch_card")
        public ScratchCard scratchCard;

        @SerializedName(value = "tab_container")
        public TabContainer tabContainer;

        /**
         * Sets only type; every payload field stays null until assigned.
         */
        public FeedItem(String itemType) {
            this.type = itemType;
        }

        // Items are equal when their serialized forms match
        @Override
        public boolean equals(Object o) {
            // Serializes both objects on every call, so the cost grows with the item and its
            // nested carouselItems; Gson writes null as "null", so equals(null) is false.
            Gson gson = new Gson();
            return gson.toJson(o).equals(gson.toJson(this));
        }

        @Override
        public int hashCode() {
            // Built from the same JSON string as equals, so equal items hash alike; changing any
            // serialized field changes the hash, so an item must not be modified while held in a
            // HashSet or as a HashMap key.
            return new Gson().toJson(this).hashCode();
        }
    }
}
