/*
 * Callbacks a loyalty card screen uses to report closing, a mode change, a loaded card config and
 * a tab switch.
 */
package com.torlarel.app.fragment;

import app.ui.ButtonVariant;
import com.torlarel.app.model.LoyaltyUserCard;

public interface LoyaltyCardListener {
    void onClose();
    void onModeChanged(ButtonVariant mode);
    void onConfigLoaded(LoyaltyUserCard.Config config);
    void onTabChanged(int tab);
}
