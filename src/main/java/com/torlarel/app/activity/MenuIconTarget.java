/*
 * Glide target that sets a loaded drawable as the icon of one fixed menu item, chosen by variant
 * from a set of screen routes. onResourceReady only forwards the drawable to setMenuIcon, which
 * maps the variant to a route and uses the route's id to find the item.
 */
package com.torlarel.app.activity;

import android.graphics.drawable.Drawable;
import android.view.Menu;

import com.bumptech.glide.request.target.CustomTarget;
import app.ui.ScreenRoute;

public final class MenuIconTarget extends CustomTarget {
    /**
     * Values 0 to 8 each select a route; any other value, including negatives, falls through to
     * SUPPORT.
     */
    public final int variant;
    public final Menu menu;

    /**
     * Nothing is removed when the load is cleared, so the icon already set on the item stays.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        //do nothing
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        switch (variant) {
            case 0:
                // The cast assumes Glide was asked for a Drawable; another resource type throws
                // ClassCastException.
                setMenuIcon((Drawable) obj);
                return;
            case 1:
                setMenuIcon((Drawable) obj);
                return;
            case 2:
                setMenuIcon((Drawable) obj);
                return;
            case 3:
                setMenuIcon((Drawable) obj);
                return;
            case 4:
                setMenuIcon((Drawable) obj);
                return;
            case 5:
                setMenuIcon((Drawable) obj);
                return;
            case 6:
                setMenuIcon((Drawable) obj);
                return;
            case 7:
                setMenuIcon((Drawable) obj);
                return;
            case 8:
                setMenuIcon((Drawable) obj);
                return;
            default:
                setMenuIcon((Drawable) obj);
                return;
        }
    }

    /**
     * The variant is fixed at construction, so one target serves exactly one menu item.
     */
    public MenuIconTarget(Menu menu, int variant) {
        this.variant = variant;
        this.menu = menu;
    }

    /**
     * Example: variant 3 looks up the item with ScreenRoute.LOYALTY_REDEEM's id, and variant 12
     * the item with ScreenRoute.SUPPORT's id.
     */
    public final void setMenuIcon(Drawable icon) {
        int variant = this.variant;
        Menu menu = this.menu;
        switch (variant) {
            case 0:
                final ScreenRoute carWash = ScreenRoute.CAR_WASH;
                // Menu.findItem returns null when no item has that id, so the menu must already
                // contain the route's item or setIcon throws NullPointerException.
                menu.findItem(carWash.getId()).setIcon(icon);
                break;

            case 1:
                final ScreenRoute game = ScreenRoute.GAME;
                menu.findItem(game.getId()).setIcon(icon);
                break;

            case 2:
                final ScreenRoute loyaltyCards = ScreenRoute.LOYALTY_MANAGE;
                menu.findItem(loyaltyCards.getId()).setIcon(icon);
                break;

            case 3:
                final ScreenRoute loyaltyRewards = ScreenRoute.LOYALTY_REDEEM;
                menu.findItem(loyaltyRewards.getId()).setIcon(icon);
                break;

            case 4:
                final ScreenRoute loyaltyTiers = ScreenRoute.LOYALTY_TIERS;
                menu.findItem(loyaltyTiers.getId()).setIcon(icon);
                break;

            case 5:
                final ScreenRoute menuAction = ScreenRoute.MENU;
                menu.findItem(menuAction.getId()).setIcon(icon);
                break;

            case 6:
                final ScreenRoute nearby = ScreenRoute.STORE_DIRECTORY;
                menu.findItem(nearby.getId()).setIcon(icon);
                break;

            case 7:
                final ScreenRoute share = ScreenRoute.SHARE;
                menu.findItem(share.getId()).setIcon(icon);
                break;

            case 8:
                final ScreenRoute pointRewards = ScreenRoute.POINT_REWARD;
                menu.findItem(pointRewards.getId()).setIcon(icon);
                break;

            default:
                final ScreenRoute support = ScreenRoute.SUPPORT;
                menu.findItem(support.getId()).setIcon(icon);
                break;
        }
    }
}
