/*
 * Ids differ from ordinals: they run from 100 to 128 with 101, 102 and 111 absent, then SKIP is
 * 200 and DEBUG is 500. AppGlobals.parseRoute returns these constants, though none of its keys
 * yields HOME_DISCOUNT.
 */
package app.ui;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * Navigation targets, each with a numeric id.
 */
public enum ScreenRoute {
    HOME_DISCOUNT(100),
    SUPPORT(103),
    POINT_REWARD(104),
    STORE_DIRECTORY(105),
    INBOX(106),
    SHARE(107),
    MENU(108),
    CAR_WASH(109),
    GAME(110),
    SETTING(112),
    USER_LOYALTY_CARD(113),
    LOYALTY_REDEEM(114),
    LOYALTY_MANAGE(115),
    LOYALTY_MANAGE_EDIT_ACCOUNT(116),
    LOYALTY_TIERS(117),
    STORE_MODAL(118),
    APP_LOGIN(119),
    STORE_FILTERS(120),
    CONDENSED_LOYALTY_CARD(121),
    GAME_LEADERBOARD(122),
    ORDER_ITEM(123),
    ORDER_BASKET(124),
    ORDER_SEARCH(125),
    ORDER_ADD_TO_CART(126),
    ORDER_RECEIPT(127),
    MANAGE_CAR_WASH(128),
    SKIP(200),
    DEBUG(500);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private int id;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final RouteEnumCompanion Companion = new RouteEnumCompanion();

    ScreenRoute(int i) {
        this.id = i;
    }

    public final int getId() {
        return id;
    }

    /**
     * Changes the id on the single shared constant, so the new value is seen everywhere in the
     * process.
     */
    public final void setId(int i) {
        this.id = i;
    }
}
