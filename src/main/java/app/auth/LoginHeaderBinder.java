/*
 * Rebinds the login toolbar each time the NavController reaches a new destination. bindHeader
 * first resets the subtitle view to hidden and the action image to shown. It then hides the whole
 * toolbar for a fixed set of full-screen destinations. For the rest it shows the toolbar and sets
 * the title and the two views per destination, using a shared preference for the loyalty screen
 * and the configured login type version for the recovery-email screen.
 */
package app.auth;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.good2go.app.R;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.LoyaltyConfig;

import app.binding.MultiLayoutBinding;

import app.ui.AppPreferences;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class LoginHeaderBinder implements NavController.OnDestinationChangedListener {
    public final AppVersion appVersion;
    public final LoyaltyConfig loyaltyConfig;
    public final MultiLayoutBinding views;

    public LoginHeaderBinder(MultiLayoutBinding multiLayoutBinding, LoyaltyConfig loyaltyConfig, AppVersion appVersion) {
        this.views = multiLayoutBinding;
        this.loyaltyConfig = loyaltyConfig;
        this.appVersion = appVersion;
    }

    /** Each destination change rebinds the header for the new destination. */
    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, android.os.Bundle arguments) {
        bindHeader(destination);
    }

    public final void bindHeader(NavDestination navDestination) {
        // The reset runs first on every call, so visibility left over from the previous
        // destination never carries over.
        this.views.subtitleView.setVisibility(View.GONE);
        ((ImageView) this.views.actionView).setVisibility(View.VISIBLE);
        int navId = navDestination.getId();
        // These six destinations return before any title is set, so the title view keeps whatever
        // text it last had.
        if (navId == R.id.loginLandingFragment || navId == R.id.otpVerificationV4Fragment || navId == R.id.phoneLoginV4Fragment || navId == R.id.loginSignUpMainFragment || navId == R.id.introRegisterFragment || navId == R.id.webViewFragment) {
            ((Toolbar) this.views.extraView).setVisibility(View.GONE);
            return;
        }
        ((Toolbar) this.views.extraView).setVisibility(View.VISIBLE);
        // Only three destination ids are matched after this one, and an unmatched id keeps a
        // visible toolbar with its previous title.
        if (navId == R.id.loyaltyLoginContainerFragment) {
            boolean forceLoyaltyLogin = false;
            // A missing preference counts as false, giving the non-forced layout.
            if (AppPreferences.prefs.getBoolean("force_loyalty_login", false)) {
                forceLoyaltyLogin = true;
            }
            ((ImageView) this.views.actionView).setVisibility(forceLoyaltyLogin ? View.GONE : View.VISIBLE);
            // A null loyalty config gives a null title, which clears the text.
            this.views.titleView.setText(this.loyaltyConfig == null ? null : this.loyaltyConfig.getTitle());
            View quitView = this.views.subtitleView;
            quitView.setVisibility(forceLoyaltyLogin ? View.VISIBLE : View.GONE);
            return;
        }
        if (navId == R.id.otpVerificationFragment) {
            this.views.titleView.setText("SMS Verification");
        } else if (navId == R.id.phoneLoginFragment) {
            this.views.titleView.setText("Mobile Number");
        } else if (navId == R.id.recoveryEmailFragment) {
            // Login type version 4 shows the quit button instead of the back arrow
            boolean loginVersionFour = this.appVersion != null && this.appVersion.getAppConfig() != null && this.appVersion.getAppConfig().appLoginType != null && this.appVersion.getAppConfig().appLoginType.getVersion() != null && this.appVersion.getAppConfig().appLoginType.getVersion().longValue() == 4L;
            ((ImageView) this.views.actionView).setVisibility(!loginVersionFour ? View.VISIBLE : View.GONE);
            View quitView = this.views.subtitleView;
            // This repeats the same version-4 test, so the subtitle view is always the opposite of
            // the action image.
            quitView.setVisibility((this.appVersion != null && this.appVersion.getAppConfig() != null && this.appVersion.getAppConfig().appLoginType != null && this.appVersion.getAppConfig().appLoginType.getVersion() != null && this.appVersion.getAppConfig().appLoginType.getVersion().longValue() == 4L) ? View.VISIBLE : View.GONE);
            // A null config or template clears the title rather than keeping the old text.
            this.views.titleView.setText(this.loyaltyConfig == null || this.loyaltyConfig.getRegistrationTemplate() == null ? null : this.loyaltyConfig.getRegistrationTemplate().getHeaderCopy());
        }
    }
}
