/*
 * One click listener for several LoyaltyCardFragment buttons, with mode choosing the action. 0
 * opens the dialer, 1 closes, and 2 shows a logout confirmation. 3 and 4 pass the card's config
 * on, and any other value opens the offers tab. Config and card are read from the fragment at
 * click time. Listener callbacks are skipped when the fragment's listener is null.
 */
package com.torlarel.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.carwash.FragmentActionListener;

import com.torlarel.app.model.LoyaltyConfig;
import com.torlarel.app.model.LoyaltyUserCard;

public final class LoyaltyCardClickListener implements View.OnClickListener {
    public final LoyaltyCardFragment host;
    public final int mode;

    public LoyaltyCardClickListener(LoyaltyCardFragment loyaltyCardFragment, int mode) {
        this.mode = mode;
        this.host = loyaltyCardFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        LoyaltyCardFragment loyaltyCardFragment = this.host;
        switch (mode) {
            case 0: {
                // Opens the dialer with the support phone number.
                LoyaltyConfig config = loyaltyCardFragment.getLOYALTYCONFIG();
                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission. With no config, the number is empty.
                loyaltyCardFragment.startActivity(new Intent("android.intent.action.DIAL",
                        Uri.fromParts("tel", config != null ? config.getSupportPhone() : "", null)));
            }break;
            case 1: {
                LoyaltyCardListener listener = loyaltyCardFragment.listener;
                if (listener != null) {
                    listener.onClose();
                }
            }break;
            case 2: {
                LoyaltyConfig config = loyaltyCardFragment.getLOYALTYCONFIG();
                // Null config values leave the sheet's layout defaults in place.
                LogoutConfirmDialog logoutDialog = new LogoutConfirmDialog(
                        config != null ? config.getLogoutSubject() : null,
                        config != null ? config.getLogoutBody() : null,
                        config != null ? config.getLogoutButtonConfirm() : null,
                        config != null ? config.getLogoutButtonCancel() : null,
                        new FragmentActionListener(1, loyaltyCardFragment));
                // getTag is null on a dialog that has not been added yet, so the sheet is shown in
                // the child fragment manager without a tag.
                logoutDialog.show(loyaltyCardFragment.getChildFragmentManager(), logoutDialog.getTag());
            }break;
            // Modes 3 and 4 behave identically.
            case 3:
            case 4: {
                LoyaltyCardListener listener = loyaltyCardFragment.listener;
                if (listener != null) {
                    LoyaltyUserCard userCard = loyaltyCardFragment.getLOYALTYUSERCARD();
                    listener.onConfigLoaded(userCard != null ? userCard.getConfig() : null);
                }
            }break;
            default: {
                // Opens the offers page of the user's card, if it has one.
                LoyaltyUserCard userCard = loyaltyCardFragment.getLOYALTYUSERCARD();
                if (userCard != null) {
                    LoyaltyUserCard.Offers offers = userCard.getOffers();
                    if (offers != null) {
                        String pageId = offers.getPageId();
                        if (pageId != null) {
                            // Integer.parseInt throws NumberFormatException on a non-numeric id;
                            // for example, "12" becomes tab 12.
                            int parsedPageId = Integer.parseInt(pageId);
                            LoyaltyCardListener listener = loyaltyCardFragment.listener;
                            if (listener != null) {
                                listener.onTabChanged(parsedPageId);
                            }
                        }
                    }
                }
            }
        }
    }
}
