/*
 * Updates the activity's toolbar whenever a screen reports its state. Visibility, inbox badge,
 * comment button, card button and title style all follow from the button state and the tags of the
 * primary and secondary fragments. Screens get an instance either directly or through
 * NavigationBaseActivity.createBackListener.
 */
package com.torlarel.app.activity;

import android.view.View;
import android.widget.ImageView;

import app.binding.ScreenBinding;
import tracking.ScreenTracker;
import app.ui.AppPreferences;
import app.ui.ButtonState;

public final class ToolbarStateUpdater implements ScreenTracker {

    public final NavigationBaseActivity activity;

    public ToolbarStateUpdater(NavigationBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void updateToolbar(ButtonState buttonState, String str) {
        // None hides the toolbar and frees its space, Empty keeps the space but hides it, and
        // every other state shows it.
        if (buttonState == ButtonState.None) {
            activity.toolbar.setVisibility(View.GONE);
        } else if (buttonState == ButtonState.Empty) {
            activity.toolbar.setVisibility(View.INVISIBLE);
        } else {
            activity.toolbar.setVisibility(View.VISIBLE);
        }

        // The inbox badge is only shown on the main discount screen without a pushed screen.
        if (activity.getPrimaryFragment() != null && "discount_main_fragment".equalsIgnoreCase(activity.getPrimaryFragment().getTag())
                && activity.getSecondaryFragment() == null && buttonState == ButtonState.None) {
            activity.toolbar.setBadgeCount(activity.messageCount, activity.featuresData.getAttributes().getTopBarInbox());
        } else {
            activity.toolbar.setBadgeCount(0, false);
        }

        // The comment button appears only when the discount comment screen is the pushed screen.
        boolean commentButtonVisible = activity.getSecondaryFragment() != null && "discount_comment_fragment".equalsIgnoreCase(activity.getSecondaryFragment().getTag());

        ScreenBinding binding = activity.toolbar.binding;
        ((ImageView) binding.detailText).setVisibility(commentButtonVisible ? View.VISIBLE : View.INVISIBLE);
        // The topmost fragment decides: the secondary one when present, otherwise the primary. A
        // null tag counts as "", so the comparisons below simply fail.
        String feedTag = (activity.getSecondaryFragment() != null ? activity.getSecondaryFragment() : activity.getPrimaryFragment()).getTag();
        if (feedTag == null) {
            feedTag = "";
        }
        boolean isPointReward = feedTag.equalsIgnoreCase("point_reward_fragment");
        boolean isLoyaltyLogged = AppPreferences.getLoyaltyLogged();

        // Example: on "point_reward_fragment" with loyalty not logged in, the card button shows
        // and the last flag is true; on "discount_main_fragment" the card button shows and the
        // flag is false.
        boolean cardButtonVisible = feedTag.equalsIgnoreCase("discount_main_fragment") || isPointReward;

        // Pushed screens get title style 1; all others get style 0.
        if (buttonState == ButtonState.Pushed) {
            activity.toolbar.applyTitleStyle(str, 1, cardButtonVisible, isPointReward && !isLoyaltyLogged);
        } else {
            activity.toolbar.applyTitleStyle(str, 0, cardButtonVisible, isPointReward && !isLoyaltyLogged);
        }
    }
}
