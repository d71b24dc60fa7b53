/*
 * Single click listener shared by the loyalty card sheet's buttons, where the action code fixed at
 * construction picks the behavior on each tap. Codes 0 to 4 read state from the fragment at click
 * time: its loyalty config for the support phone and logout texts, its user card for the config
 * and offers page, and its card host for callbacks. Code 5 and any other code both go to the
 * activity's back dispatcher.
 */
package com.torlarel.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.carwash.FragmentActionListener;
import app.reactive.NullChecks;
import com.torlarel.app.model.LoyaltyConfig;
import com.torlarel.app.model.LoyaltyUserCard;

public final class LoyaltyClickListener implements View.OnClickListener {
    public final int action;
    public final LoyaltyCardModalFragment fragment;

    public LoyaltyClickListener(LoyaltyCardModalFragment loyaltyCardModalFragment, int i) {
        this.action = i;
        this.fragment = loyaltyCardModalFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        LoyaltyCardModalFragment loyaltyCardModalFragment = this.fragment;
        // Shared result slot for cases 0 and 4; it starts null so case 4 skips the tab change when
        // the card has no offers.
        String str = null;
        switch (i) {
            case 0:
                NullChecks.checkParameterNotNull("this$0", loyaltyCardModalFragment);
                LoyaltyConfig phoneConfig = loyaltyCardModalFragment.loyaltyConfig;
                str = phoneConfig != null ? phoneConfig.getSupportPhone() : null;
                if (str != null) {
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but
                    // does not place the call, so no call permission is needed; a null phone skips
                    // the intent.
                    loyaltyCardModalFragment.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", str, null)));
                }
                break;
            case 1:
                NullChecks.checkParameterNotNull("this$0", loyaltyCardModalFragment);
                LoyaltyConfig subjectConfig;
                LoyaltyConfig bodyConfig;
                LoyaltyConfig confirmConfig;
                LoyaltyConfig cancelConfig;
                // Each of the four dialog texts falls back to null when the fragment has no
                // loyalty config, so the dialog is still shown; confirm handling is passed in as a
                // FragmentActionListener with code 2 bound to this fragment.
                LogoutConfirmDialog logoutConfirmDialog = new LogoutConfirmDialog(
                        (subjectConfig = loyaltyCardModalFragment.loyaltyConfig) != null ? subjectConfig.getLogoutSubject() : null,
                        (bodyConfig = loyaltyCardModalFragment.loyaltyConfig) != null ? bodyConfig.getLogoutBody() : null,
                        (confirmConfig = loyaltyCardModalFragment.loyaltyConfig) != null ? confirmConfig.getLogoutButtonConfirm() : null,
                        (cancelConfig = loyaltyCardModalFragment.loyaltyConfig) != null ? cancelConfig.getLogoutButtonCancel() : null,
                        new FragmentActionListener(2, loyaltyCardModalFragment));
                // Shown through the child fragment manager, so the dialog belongs to this fragment
                // rather than to the activity.
                logoutConfirmDialog.show(loyaltyCardModalFragment.getChildFragmentManager(), logoutConfirmDialog.getTag());
                break;
            // Cases 2 and 3 run the same steps: the host, if any, receives the user card's config,
            // or null when no card is loaded.
            case 2:
                NullChecks.checkParameterNotNull("this$0", loyaltyCardModalFragment);
                LoyaltyCardListener loyaltyCardListener = loyaltyCardModalFragment.getCardHost();
                if (loyaltyCardListener != null) {
                    LoyaltyUserCard loyaltyUserCard = loyaltyCardModalFragment.userCard;
                    loyaltyCardListener.onConfigLoaded(loyaltyUserCard != null ? loyaltyUserCard.getConfig() : null);
                    break;
                }
                break;
            case 3:
                NullChecks.checkParameterNotNull("this$0", loyaltyCardModalFragment);
                LoyaltyCardListener loyaltyCardListener2 = loyaltyCardModalFragment.getCardHost();
                if (loyaltyCardListener2 != null) {
                    LoyaltyUserCard loyaltyUserCard2 = loyaltyCardModalFragment.userCard;
                    loyaltyCardListener2.onConfigLoaded(loyaltyUserCard2 != null ? loyaltyUserCard2.getConfig() : null);
                    break;
                }
                break;
            case 4:
                NullChecks.checkParameterNotNull("this$0", loyaltyCardModalFragment);
                LoyaltyUserCard loyaltyUserCard3 = loyaltyCardModalFragment.userCard;
                if (loyaltyUserCard3 != null) {
                    LoyaltyUserCard.Offers offers = loyaltyUserCard3.getOffers();
                    if (offers != null) {
                        str = offers.getPageId();
                    }
                    if (str != null) {
                        // The offers page id arrives as a string and must hold a decimal integer,
                        // for example "12" becomes tab 12; any other text makes Integer.parseInt
                        // throw NumberFormatException. Without a card host the parsed value is
                        // dropped.
                        int i7 = Integer.parseInt(str);
                        LoyaltyCardListener loyaltyCardListener3 = loyaltyCardModalFragment.getCardHost();
                        if (loyaltyCardListener3 != null) {
                            loyaltyCardListener3.onTabChanged(i7);
                            break;
                        }
                    }
                }
                break;
            case 5:
                NullChecks.checkParameterNotNull("this$0", loyaltyCardModalFragment);
                // Action 5 does nothing when getActivity() or its dispatcher is null.
                androidx.activity.ComponentActivity activity2 = loyaltyCardModalFragment.getActivity();
                if (activity2 != null) {
                    androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher = activity2.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                        break;
                    }
                }
                break;
            // Reached for every code other than 0 to 5; unlike case 5, requireActivity throws
            // IllegalStateException if the fragment is not attached to an activity.
            default:
                NullChecks.checkParameterNotNull("this$0", loyaltyCardModalFragment);
                androidx.fragment.app.FragmentActivity activity3 = loyaltyCardModalFragment.requireActivity();
                androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher2 = activity3.getOnBackPressedDispatcher();
                onBackPressedDispatcher2.onBackPressed();
                break;
        }
    }
}
