/*
 * Glide target that sets a loaded drawable as the icon of one fixed navigation item in the
 * activity's bubbleNavigation. The index given at construction is kept as is and is only turned
 * into a ScreenRoute id when the image arrives, through a fixed table in onResourceReady.
 */
package com.torlarel.app.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import app.ui.ScreenRoute;

public final class NavigationIconTarget extends CustomTarget {
    // Selects which navigation item receives the loaded icon
    public final int index;
    public final NavigationBaseActivity activity;

    /**
     * The index is stored without a range check; any value the switch does not list still produces
     * an icon update.
     */
    public NavigationIconTarget(NavigationBaseActivity activity, int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        int i = this.index;
        NavigationBaseActivity navigationBaseActivity = this.activity;
        Drawable drawable = (Drawable) obj;
        // Indexes 0 to 7 map one by one to store directory, share, point reward, support, car
        // wash, game, loyalty manage and loyalty redeem; every other value, such as 8 or -1, falls
        // through to the loyalty tiers item.
        switch (i) {
            case 0:
                int id = ScreenRoute.STORE_DIRECTORY.getId();
                navigationBaseActivity.bubbleNavigation.setItemIcon(drawable, id);
                return;
            case 1:
                int id2 = ScreenRoute.SHARE.getId();
                navigationBaseActivity.bubbleNavigation.setItemIcon(drawable, id2);
                return;
            case 2:
                int id3 = ScreenRoute.POINT_REWARD.getId();
                navigationBaseActivity.bubbleNavigation.setItemIcon(drawable, id3);
                return;
            case 3:
                int id4 = ScreenRoute.SUPPORT.getId();
                navigationBaseActivity.bubbleNavigation.setItemIcon(drawable, id4);
                return;
            case 4:
                int id5 = ScreenRoute.CAR_WASH.getId();
                navigationBaseActivity.bubbleNavigation.setItemIcon(drawable, id5);
                return;
            case 5:
                int id6 = ScreenRoute.GAME.getId();
                navigationBaseActivity.bubbleNavigation.setItemIcon(drawable, id6);
                return;
            case 6:
                int id7 = ScreenRoute.LOYALTY_MANAGE.getId();
                navigationBaseActivity.bubbleNavigation.setItemIcon(drawable, id7);
                return;
            case 7:
                int id8 = ScreenRoute.LOYALTY_REDEEM.getId();
                navigationBaseActivity.bubbleNavigation.setItemIcon(drawable, id8);
                return;
            default:
                int id9 = ScreenRoute.LOYALTY_TIERS.getId();
                navigationBaseActivity.bubbleNavigation.setItemIcon(drawable, id9);
                return;
        }
    }

    /**
     * Nothing is done when Glide clears the load, so the item keeps the icon that was last set.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
