/*
 * Holds process-wide static state shared across screens: theme color strings, login-flow flags,
 * the selected store's fields and StoreData, the auth token, menu titles and the last route, plus
 * a fixed list of sensitive field names. Any code can read or overwrite these fields directly, and
 * values persist until reassigned or the process ends. parseRoute maps a route string to a
 * ScreenRoute by testing keys in a fixed order and returning the first hit, or null.
 */
package app.ui;

import android.graphics.Color;

import com.torlarel.app.model.HeaderBaseData;
import com.torlarel.app.model.LocationData;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.model.StoreUserData;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * App-wide state and the parser that maps a route string to a [ScreenRoute].
 */
public abstract class AppGlobals {
    /**
     * Both color strings must stay in a form Color.parseColor accepts, such as #RRGGBB, because
     * AppDialogs parses primaryColor each time it tints a dialog and a bad value throws there.
     */
    public static String primaryColor = "#1382C5";
    public static String accentColor = "#1382C5";

    /**
     * Login v4 state: whether a login email has been sent, and whether the email icon was used.
     * Leaving the phone screen with back resets the first and sets the second.
     */
    public static boolean isEmailSent;
    public static boolean isLoginEmailIconClicked;

    /**
     * The selected-store strings start empty rather than null, so readers can call string methods
     * on them before any store is picked.
     */
    public static String selectedStoreId = "";
    public static String selectedStoreName = "";
    public static String selectedStoreCode = "";
    public static String selectedStoreCity = "";
    public static String selectedStoreState = "";
    public static String selectedStoreZip = "";
    public static String selectedStorePhone = "";
    public static String selectedStoreHours = "";
    /**
     * Unlike store below, headerData starts null and needs a null check before use.
     */
    public static HeaderBaseData headerData;
    /**
     * Built at class load with -1, empty strings, "0" values, an all-empty LocationData and
     * StoreUserData(false), so store is never null on first read.
     */
    public static StoreData store = new StoreData(
            -1, "", "", "0", "0",
            new LocationData("", "", "", "", "", "", "", ""),
            new StoreUserData(false),
            null);

    /**
     * Starts empty, and parseRoute on an empty string matches no key and returns null.
     */
    public static String lastRoute = "";

    /**
     * The signed-in user's token; empty until NavigationBaseActivity reads it from the "auth_token"
     * preference or restores it from saved state.
     */
    public static String authToken = "";

    /**
     * Title of the configured "share" feature, set while the navigation menu is built.
     */
    public static String shareTitle = "";

    /**
     * Title of the store map screen when it shows all stores rather than one offer's stores.
     */
    public static String defaultTitle = "Stores";

    static {
        // Fails early if the default color string is malformed
        Color.parseColor(primaryColor);
    }

    /**
     * Holds lowercase, alphabetically ordered field keys. Spelling variants such as zip, zip_code
     * and zipcode are separate entries, so a whole-name comparison catches only the spellings
     * listed.
     */
    public static final List<String> sensitiveFieldNames = CollectionsKt.listOf(new String[]{"account_number", "account_number_confirmation", "address", "address1", "address2", "anniversary", "birthdate", "birthday", "city", "cvv", "dateofbirth", "dob", "driverslicense", "firstname", "gender", "last_4_ssn", "license", "license_state", "middlename", "mobile", "mothersmaiden", "newpassword", "pass", "password", "password_confirmation", "phone", "pin", "pin_confirmation", "pin_number", "postalcode", "routing_number", "security_question", "security_question_answer", "security1_answer", "security1_id", "security2_answer", "security2_id", "state", "stateprovince", "street1", "street2", "temppassword", "title", "zip", "zip_code", "zipcode"});

    /**
     * Returns the first ScreenRoute whose key is a substring of route, testing keys in the order
     * below, or null when none match; a null route throws from the Kotlin not-null check. Because
     * contains is used, order decides overlaps: "menu_settings" gives MENU.
     */
    public static final ScreenRoute parseRoute(String route) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(route, "route");
        if (kotlin.text.StringsKt.contains(route, "store_nav", false)) {
            return ScreenRoute.STORE_DIRECTORY;
        }
        if (kotlin.text.StringsKt.contains(route, "store_filters", false)) {
            return ScreenRoute.STORE_FILTERS;
        }
        if (kotlin.text.StringsKt.contains(route, "support", false)) {
            return ScreenRoute.SUPPORT;
        }
        if (kotlin.text.StringsKt.contains(route, "reward", false)) {
            return ScreenRoute.POINT_REWARD;
        }
        if (kotlin.text.StringsKt.contains(route, "carwash", false)) {
            return ScreenRoute.CAR_WASH;
        }
        if (kotlin.text.StringsKt.contains(route, "share", false)) {
            return ScreenRoute.SHARE;
        }
        // game, loyalty_manage and skip need an exact match. With contains, "game_leaderboard"
        // would stop here as GAME and "loyalty_manage_edit_account" would stop at LOYALTY_MANAGE.
        if (kotlin.jvm.internal.Intrinsics.areEqual(route, "game")) {
            return ScreenRoute.GAME;
        }
        if (kotlin.text.StringsKt.contains(route, "menu", false)) {
            return ScreenRoute.MENU;
        }
        if (kotlin.text.StringsKt.contains(route, "settings", false)) {
            return ScreenRoute.SETTING;
        }
        if (kotlin.text.StringsKt.contains(route, "debug", false)) {
            return ScreenRoute.DEBUG;
        }
        if (kotlin.text.StringsKt.contains(route, "user_loyalty_card", false)) {
            return ScreenRoute.USER_LOYALTY_CARD;
        }
        if (kotlin.text.StringsKt.contains(route, "condensed_loyalty_card", false)) {
            return ScreenRoute.CONDENSED_LOYALTY_CARD;
        }
        if (kotlin.text.StringsKt.contains(route, "loyalty_redeem", false)) {
            return ScreenRoute.LOYALTY_REDEEM;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(route, "loyalty_manage")) {
            return ScreenRoute.LOYALTY_MANAGE;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(route, "skip")) {
            return ScreenRoute.SKIP;
        }
        if (kotlin.text.StringsKt.contains(route, "loyalty_manage_edit_account", false)) {
            return ScreenRoute.LOYALTY_MANAGE_EDIT_ACCOUNT;
        }
        if (kotlin.text.StringsKt.contains(route, "loyalty_tiers", false)) {
            return ScreenRoute.LOYALTY_TIERS;
        }
        if (kotlin.text.StringsKt.contains(route, "inbox", false)) {
            return ScreenRoute.INBOX;
        }
        if (kotlin.text.StringsKt.contains(route, "store_info", false)) {
            return ScreenRoute.STORE_MODAL;
        }
        if (kotlin.text.StringsKt.contains(route, "app_login", false)) {
            return ScreenRoute.APP_LOGIN;
        }
        if (kotlin.text.StringsKt.contains(route, "game_leaderboard", false)) {
            return ScreenRoute.GAME_LEADERBOARD;
        }
        if (kotlin.text.StringsKt.contains(route, "order_item", false)) {
            return ScreenRoute.ORDER_ITEM;
        }
        if (kotlin.text.StringsKt.contains(route, "basket", false)) {
            return ScreenRoute.ORDER_BASKET;
        }
        if (kotlin.text.StringsKt.contains(route, "search", false)) {
            return ScreenRoute.ORDER_SEARCH;
        }
        if (kotlin.text.StringsKt.contains(route, "add_to_cart", false)) {
            return ScreenRoute.ORDER_ADD_TO_CART;
        }
        if (kotlin.text.StringsKt.contains(route, "receipt", false)) {
            return ScreenRoute.ORDER_RECEIPT;
        }
        // "liquid_barcodes_manage_car_wash" writes car_wash with an underscore, so the earlier
        // "carwash" test does not catch it and it reaches this check.
        if (kotlin.text.StringsKt.contains(route, "liquid_barcodes_manage_car_wash", false)) {
            return ScreenRoute.MANAGE_CAR_WASH;
        }
        // No key maps to HOME_DISCOUNT, and unmatched strings yield null, which callers have to
        // handle.
        return null;
    }
}
