/*
 * Holds the startup configuration that Gson reads from the version check reply, with one nested
 * static class for each JSON object: AppConfig, with its login type, login texts and intro, then
 * PushNotifications and AgeGate. Every field is public and mutable, and each getter returns its
 * field unchanged, so callers may read either way. Boxed fields (Boolean, Long, Integer) stay null
 * when their key is absent, so they must be checked before unboxing. The integrations and keys
 * objects are kept as raw JSON trees rather than typed classes.
 */
package com.torlarel.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The app version check response: the app configuration, the feature configuration, the
 * colours, page defaults, push notification routing and the age gate texts. Values come only from
 * deserialization; a key the server leaves out stays null (false or 0 for primitives).
 */
public class AppVersion {
    /**
     * Gson binds each field by its SerializedName key and not by its Java name, so renaming a
     * field keeps what it reads, while editing a key string changes which JSON value it binds to.
     */
    @SerializedName("app_config")
    public AppConfig appConfig;
    @SerializedName("features")
    public FeaturesData featuresData;
    @SerializedName("colors")
    public Colors colors;
    /**
     * Unlike its siblings this field has no getter, so callers read the public field.
     */
    @SerializedName("defaults")
    public Defaults defaults;
    @SerializedName("push_notifications")
    public PushNotifications pushNotifications;
    @SerializedName("age_gate")
    public AgeGate ageGate;
    /** Third-party integration settings; stored as they come, as JSON. */
    @SerializedName("integrations")
    public com.google.gson.JsonElement integrations;
    /**
     * Kept as a raw JSON tree like integrations, so reading a value means walking the tree by key;
     * an absent key leaves the field null.
     */
    @SerializedName("keys")
    public com.google.gson.JsonElement keys;
    /** The loyalty program's configuration, kept for the loyalty screens. */
    @SerializedName("loyalty_config")
    public LoyaltyConfig loyaltyConfig;

    /**
     * Returns the field as is, so it yields null when the reply lacked that object; for example
     * getAppConfig().getGame() throws NullPointerException when app_config was absent.
     */
    public AppConfig getAppConfig() {
        return appConfig;
    }

    public FeaturesData getFeaturesData() {
        return featuresData;
    }

    public Colors getColors() {
        return colors;
    }

    public PushNotifications getPushNotifications() {
        return pushNotifications;
    }

    public AgeGate getAgeGate() {
        return ageGate;
    }

    /**
     * Mixes primitive and boxed fields: a missing storeNavigatorVersion reads 0, while a missing
     * introEnabled or homePageId reads null, so only the boxed ones can tell "absent" apart from a
     * real value.
     */
    public static class AppConfig {
        @SerializedName("app_login_type")
        public AppLoginType appLoginType;

        @SerializedName("app_login_data")
        public AppLoginData appLoginData;

        /**
         * An int, so a missing key and an explicit 0 read the same.
         */
        @SerializedName("store_navigator_version")
        public int storeNavigatorVersion;

        /** Texts of the email sign-in screen (login v2). */
        @SerializedName("signin_title")
        public String signinTitle;

        @SerializedName("signin_copy")
        public String signinCopy;

        @SerializedName("signin_input")
        public String signinInput;

        @SerializedName("signin_button")
        public String signinButton;

        @SerializedName("settings_icon")
        public String settingsIcon;

        @SerializedName("menu_icon")
        public String menuIcon;

        @SerializedName("directory_gas_icon")
        public String directoryGasIcon;

        @SerializedName("refer_user_modal")
        public String referUserModal;

        @SerializedName("full_width_image_url")
        public String fullWidthImageUrl;

        @SerializedName("top_bar_theme")
        public String topBarTheme;

        /**
         * Both header_config and no_default_store_no_gps are parsed into RouteInfo objects and are
         * null when absent.
         */
        @SerializedName("header_config")
        public RouteInfo headerConfig;

        @SerializedName("no_default_store_no_gps")
        public RouteInfo noDefaultStoreNoGps;

        /**
         * These primitive booleans read false when the key is missing, so they are true only when
         * the reply sends true.
         */
        @SerializedName("hide_coupon_code_value")
        public boolean hideCouponCodeValue;

        @SerializedName("hide_coupon_not_accepted_button")
        public boolean hideCouponNotAcceptedButton;

        @SerializedName("url_scheme")
        public String urlScheme;

        @SerializedName("powered_by_url")
        public String poweredByUrl;

        @SerializedName("setting_title")
        public String settingTitle;

        @SerializedName("platform_title")
        public String platformTitle;

        /**
         * A boxed Boolean that is null when absent; unboxing it in a condition then throws
         * NullPointerException, so test it with Boolean.TRUE.equals(introEnabled) or check for
         * null first.
         */
        @SerializedName("intro_enabled")
        public Boolean introEnabled;

        @SerializedName("redemption_page_scroll_text")
        public String redemptionPageScrollText;

        /**
         * A boxed Long that is null when absent; assigning it to a long in that case throws
         * NullPointerException.
         */
        @SerializedName("redemption_timer_seconds")
        public Long redemptionTimerSeconds;

        @SerializedName("show_business_logo")
        public boolean showBusinessLogo;

        @SerializedName("directions_enabled")
        public boolean directionsEnabled;

        @SerializedName("show_powered_by")
        public boolean showPoweredBy;

        @SerializedName("game")
        public Game game;

        @SerializedName("intro")
        public Intro intro;

        @SerializedName("participating_stores_copy")
        public String participatingStoresCopy;

        /**
         * getHomePageId returns this boxed value, so assigning it to an int when the key was
         * missing throws NullPointerException.
         */
        @SerializedName("home_page_id")
        public Integer homePageId;

        @SerializedName("setting_header")
        public String settingHeader;

        @SerializedName("setting_copy")
        public String settingCopy;

        @SerializedName("notification_alert_title")
        public String notificationAlertTitle;

        @SerializedName("notification_alert_copy")
        public String notificationAlertCopy;

        @SerializedName("notification_alert_confirm")
        public String notificationAlertConfirm;

        @SerializedName("feedback_title")
        public String feedbackTitle;

        @SerializedName("feedback_copy")
        public String feedbackCopy;

        @SerializedName("feedback_button")
        public String feedbackButton;

        /**
         * Only some AppConfig fields have getters; the sign-in texts, icons, urlScheme and the
         * others are read through their public fields.
         */
        public String getTopBarTheme() {
            return topBarTheme;
        }

        /**
         * Returns the primitive, so a missing key reads false.
         */
        public boolean getShowBusinessLogo() {
            return showBusinessLogo;
        }

        public boolean getDirectionsEnabled() {
            return directionsEnabled;
        }

        public boolean getShowPoweredBy() {
            return showPoweredBy;
        }

        public Game getGame() {
            return game;
        }

        public Intro getIntro() {
            return intro;
        }

        public String getParticipatingStoresCopy() {
            return participatingStoresCopy;
        }

        public Integer getHomePageId() {
            return homePageId;
        }

        public String getSettingHeader() {
            return settingHeader;
        }

        public String getSettingCopy() {
            return settingCopy;
        }

        public String getNotificationAlertTitle() {
            return notificationAlertTitle;
        }

        public String getNotificationAlertCopy() {
            return notificationAlertCopy;
        }

        public String getNotificationAlertConfirm() {
            return notificationAlertConfirm;
        }

        public String getFeedbackTitle() {
            return feedbackTitle;
        }

        public String getFeedbackCopy() {
            return feedbackCopy;
        }

        public String getFeedbackButton() {
            return feedbackButton;
        }

        /**
         * All three fields are boxed and each can be null, so getVersion must be checked for null
         * before it is compared with a number.
         */
        public static class AppLoginType {
            @SerializedName("version")
            public Long version;

            /**
             * Boxed, so it has three states: null when absent, false or true.
             */
            @SerializedName("loyalty_authentication")
            public Boolean loyaltyAuthentication;

            @SerializedName("sms_verification")
            public Boolean smsVerification;

            public Long getVersion() {
                return version;
            }

            public Boolean getLoyaltyAuthentication() {
                return loyaltyAuthentication;
            }

            public Boolean getSmsVerification() {
                return smsVerification;
            }

        }

        /**
         * Only secureAccountEnabled is primitive and reads false when missing; useGradient is a
         * boxed Boolean that stays null, and every other field is a String that stays null.
         */
        public static class AppLoginData {
            @SerializedName("secure_account_enabled")
            public boolean secureAccountEnabled;

            @SerializedName("secure_account_img")
            public String secureAccountImg;

            @SerializedName("secure_account_header")
            public String secureAccountHeader;

            @SerializedName("secure_account_body")
            public String secureAccountBody;

            @SerializedName("secure_account_dismiss")
            public String secureAccountDismiss;

            @SerializedName("secure_account_continue")
            public String secureAccountContinue;

            @SerializedName("app_login_img")
            public String appLoginImg;

            @SerializedName("app_login_button")
            public String appLoginButton;

            @SerializedName("sms_login_button")
            public String smsLoginButton;

            @SerializedName("account_recovered_subject")
            public String accountRecoveredSubject;

            @SerializedName("account_recovered_description")
            public String accountRecoveredDescription;

            @SerializedName("account_recovered_button")
            public String accountRecoveredButton;

            @SerializedName("recover_account_sent_subject")
            public String recoverAccountSentSubject;

            @SerializedName("recover_account_sent_description")
            public String recoverAccountSentDescription;

            @SerializedName("recover_account_sent_button")
            public String recoverAccountSentButton;

            @SerializedName("reset_recovery_email_sent_subject")
            public String resetRecoveryEmailSentSubject;

            @SerializedName("reset_recovery_email_sent_description")
            public String resetRecoveryEmailSentDescription;

            @SerializedName("reset_recovery_email_sent_button")
            public String resetRecoveryEmailSentButton;

            @SerializedName("background_type")
            public String backgroundType;

            @SerializedName("background_url")
            public String backgroundUrl;

            @SerializedName("platform_icon")
            public String platformIcon;

            @SerializedName("enter_phone_number_header")
            public String enterPhoneNumberHeader;

            @SerializedName("enter_phone_number_body")
            public String enterPhoneNumberBody;

            /**
             * Boxed, unlike secureAccountEnabled, so callers must handle null before using it as a
             * condition.
             */
            @SerializedName("use_gradient")
            public Boolean useGradient;

            public boolean getSecureAccountEnabled() {
                return secureAccountEnabled;
            }

            public String getSecureAccountImg() {
                return secureAccountImg;
            }

            public String getSecureAccountHeader() {
                return secureAccountHeader;
            }

            public String getSecureAccountBody() {
                return secureAccountBody;
            }

            public String getSecureAccountDismiss() {
                return secureAccountDismiss;
            }

            public String getSecureAccountContinue() {
                return secureAccountContinue;
            }

            public String getAppLoginImg() {
                return appLoginImg;
            }

            public String getAppLoginButton() {
                return appLoginButton;
            }

            public String getSmsLoginButton() {
                return smsLoginButton;
            }

            public String getAccountRecoveredSubject() {
                return accountRecoveredSubject;
            }

            public String getAccountRecoveredDescription() {
                return accountRecoveredDescription;
            }

            public String getAccountRecoveredButton() {
                return accountRecoveredButton;
            }

            public String getRecoverAccountSentSubject() {
                return recoverAccountSentSubject;
            }

            public String getRecoverAccountSentDescription() {
                return recoverAccountSentDescription;
            }

            public String getRecoverAccountSentButton() {
                return recoverAccountSentButton;
            }

            public String getResetRecoveryEmailSentSubject() {
                return resetRecoveryEmailSentSubject;
            }

            public String getResetRecoveryEmailSentDescription() {
                return resetRecoveryEmailSentDescription;
            }

            public String getResetRecoveryEmailSentButton() {
                return resetRecoveryEmailSentButton;
            }

            public String getBackgroundType() {
                return backgroundType;
            }

            public String getBackgroundUrl() {
                return backgroundUrl;
            }

            public String getPlatformIcon() {
                return platformIcon;
            }

            public String getEnterPhoneNumberHeader() {
                return enterPhoneNumberHeader;
            }

            public String getEnterPhoneNumberBody() {
                return enterPhoneNumberBody;
            }

            public Boolean getUseGradient() {
                return useGradient;
            }

        }

        /**
         * Nested inside AppConfig and read from the intro object under app_config; it is null when
         * that object is absent.
         */
        public static class Intro {
            /**
             * Boxed, so null when absent; unboxing it directly then throws NullPointerException.
             */
            @SerializedName("loyalty_signup_enabled")
            public Boolean loyaltySignupEnabled;

            @SerializedName("title")
            public String title;

            @SerializedName("subject")
            public String subject;

            @SerializedName("body")
            public String body;

            public Boolean getLoyaltySignupEnabled() {
                return loyaltySignupEnabled;
            }

            public String getTitle() {
                return title;
            }

            public String getSubject() {
                return subject;
            }

            public String getBody() {
                return body;
            }

            /** The intro screen's header image, sized like the loyalty login header. */
            @SerializedName("head")
            public LoginHead head;

            /** The text of the intro screen's continue button. */
            @SerializedName("button")
            public String button;

            /**
             * Returns null when the reply has no head object.
             */
            public LoginHead getHead() {
                return head;
            }

            public String getButton() {
                return button;
            }

        }
    }

    /**
     * Wraps a single RouteInfo under default_routing; when push_notifications is absent the outer
     * field is null, so getPushNotifications() must be checked before getDefaultRouting() is
     * called.
     */
    public static class PushNotifications {
        @SerializedName("default_routing")
        public RouteInfo defaultRouting;

        public RouteInfo getDefaultRouting() {
            return defaultRouting;
        }

    }

    /**
     * Holds three groups of texts (prompt, success and failure), each with a header, a body and a
     * submit text; only the success and failure texts have getters, so the prompt texts and
     * minimumAgeLimit are read as public fields.
     */
    public static class AgeGate {
        @SerializedName("prompt_header")
        public String promptHeader;
        @SerializedName("prompt_body")
        public String promptBody;
        /**
         * The Java name is prompSubmit while the key is prompt_submit; code that reads this field
         * must use the name as it stands.
         */
        @SerializedName("prompt_submit")
        public String prompSubmit;
        /**
         * An Integer that is null when absent; comparing it with a number by unboxing throws
         * NullPointerException in that case, so check for null first.
         */
        @SerializedName("minimum_age_limit")
        public Integer minimumAgeLimit;
        @SerializedName("success_header")
        public String successHeader;

        @SerializedName("success_body")
        public String successBody;

        @SerializedName("success_submit")
        public String successSubmit;

        @SerializedName("failure_header")
        public String failureHeader;

        @SerializedName("failure_body")
        public String failureBody;

        @SerializedName("failure_submit")
        public String failureSubmit;

        /**
         * Returns null when success_header was absent; the other text getters below behave the
         * same way.
         */
        public String getSuccessHeader() {
            return successHeader;
        }

        public String getSuccessBody() {
            return successBody;
        }

        public String getSuccessSubmit() {
            return successSubmit;
        }

        public String getFailureHeader() {
            return failureHeader;
        }

        public String getFailureBody() {
            return failureBody;
        }

        public String getFailureSubmit() {
            return failureSubmit;
        }

    }
}
