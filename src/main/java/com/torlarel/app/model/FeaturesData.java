/*
 * Holds the app feature configuration read from JSON: primary and secondary feature lists, a
 * loyalty type, an Attributes block of settings and a bottom bar config. Attributes keeps most
 * switches as Boolean objects, which are null rather than false when their keys are absent, so
 * callers need a null check before unboxing. SettingCategory entries can come from JSON or be
 * built in code through their constructor.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeaturesData {
    @SerializedName("primary")
    private List<Feature> mPrimary;
    @SerializedName("secondary")
    private List<Feature> mSecondary;
    @SerializedName("loyalty_type")
    private String mLoyaltyType;
    @SerializedName("attributes")
    private Attributes mAttributes;

    /**
     * The JSON key is config, not the field name, so renaming the field keeps parsing intact but
     * changing the annotation does not.
     */
    @SerializedName("config")
    private BottomBarConfig bottomBarConfig;

    /** Loyalty flags read at sign-in; the JSON keys "custom" and "integration" are assumed. */
    @SerializedName("custom")
    public boolean custom;
    /**
     * Both are primitive booleans, so an absent key reads as false, unlike the nullable Boolean
     * switches in Attributes.
     */
    @SerializedName("integration")
    public boolean integration;


    public Attributes getAttributes() {
        return mAttributes;
    }

    public BottomBarConfig getBottomBarConfig() {
        return bottomBarConfig;
    }

    public String getLoyaltyType() {
        return mLoyaltyType;
    }

    public List<Feature> getPrimary() {
        return mPrimary;
    }

    public List<Feature> getSecondary() {
        return mSecondary;
    }

    public static class Attributes {
        @SerializedName("ordering_url")
        private String mOrderingUrl;

        @SerializedName("setting_categories")
        private List<SettingCategory> mSettingCategory;

        @SerializedName("feedback_categories")
        private List<FeedbackCategory> mFeedbackCategories;

        /**
         * Fields and getters are interleaved in this class; Gson maps by annotation, so their
         * order has no effect on parsing.
         */
        @SerializedName("store_navigator_map")
        private Boolean mStoreNavigatorMap;
        @SerializedName("top_bar_inbox")
        private Boolean mTopBarInbox;

        @SerializedName("app_comments")
        private Boolean mAppComments;

        @SerializedName("enable_rating_prompts")
        private Boolean enableRatingPrompts;

        @SerializedName("share_dialog")
        private String mShareDialog;

        @SerializedName("apply_url")
        private String mApplyUrl;

        @SerializedName("share_url")
        private String mShareURL;

        public Boolean getAppComments() {
            return mAppComments;
        }

        public Boolean getEnableRatingPrompts() {
            return enableRatingPrompts;
        }

        @SerializedName("favorites_enabled")
        private Boolean favorites_enabled;

        public Boolean getFavoritesEnabled() {
            return favorites_enabled;
        }

        @SerializedName("global_share_copy")
        private String mGlobalShareCopy;

        @SerializedName("show_store_amenity_icons")
        private Boolean showStoreAmenityIcons;

        public List<FeedbackCategory> getFeedbackCategories() {
            return mFeedbackCategories;
        }

        public String getGlobalShareCopy() {
            return mGlobalShareCopy;
        }

        public List<SettingCategory> getSettingCategory() {
            return mSettingCategory;
        }

        public String getShareDialog() {
            return mShareDialog;
        }

        public String getShareURL() {
            return mShareURL;
        }

        public Boolean getShowStoreAmenityIcons() {
            return showStoreAmenityIcons;
        }

        public Boolean getStoreNavigatorMap() {
            return mStoreNavigatorMap;
        }

        public Boolean getTopBarInbox() {
            return mTopBarInbox;
        }

        public static class SettingCategory {
            @SerializedName("type")
            private final String mType;
            @SerializedName("url")
            private final String mUrl;
            @SerializedName("title")
            private final String mTitle;

            /**
             * The argument order is title, type, url, which differs from the field order, so
             * swapped string arguments still compile but mislabel the category.
             */
            public SettingCategory(String title, String type, String url) {
                mTitle = title;
                mType = type;
                mUrl = url;
            }

            public String getTitle() {
                return mTitle;
            }

            public String getType() {
                return mType;
            }

            public String getUrl() {
                return mUrl;
            }
        }
    }

    /**
     * iconCount reads 0 and labels reads null when their keys are absent; bottomBar is kept as a
     * raw string.
     */
    public static class BottomBarConfig {
        @SerializedName("icon_count")
        public int iconCount;
        @SerializedName("bottom_bar")
        public String bottomBar;
        @SerializedName("labels")
        public Boolean labels;
    }
}
