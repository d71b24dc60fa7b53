package app.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.good2go.app.R;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.LoyaltyConfig;

import app.binding.MultiLayoutBinding;

import app.ui.AppPreferences;

import y4.a0_2;

/**
 * Sets toolbar visibility, title, back arrow and quit button for the current navigation
 * destination; null config objects leave the title null.
 */
public final class LoginHeaderBinder {
    public final AppVersion appVersion;
    public final LoyaltyConfig loyaltyConfig;
    public final MultiLayoutBinding views;

    public LoginHeaderBinder(MultiLayoutBinding multiLayoutBinding, LoyaltyConfig loyaltyConfig, AppVersion appVersion) {
        this.views = multiLayoutBinding;
        this.loyaltyConfig = loyaltyConfig;
        this.appVersion = appVersion;
    }

    public final void bindHeader(a0_2 navDestination) {
        // Defaults are quit hidden (8 is GONE) and back arrow shown (0 is VISIBLE); the branches
        // below override these.
        this.views.quit.setVisibility(8);
        ((ImageView) this.views.ivBack).setVisibility(0);
        int navId = navDestination.D;
        // These destinations show no toolbar, so return early without setting any title.
        if (navId == R.id.loginLandingFragment || navId == R.id.otpVerificationV4Fragment || navId == R.id.phoneLoginV4Fragment || navId == R.id.loginSignUpMainFragment || navId == R.id.introRegisterFragment || navId == R.id.webViewFragment) {
            ((Toolbar) this.views.toolbar).setVisibility(8);
            return;
        }
        ((Toolbar) this.views.toolbar).setVisibility(0);
        // Forced loyalty login swaps the back arrow for quit; a missing preference counts as not
        // forced.
        if (navId == R.id.loyaltyLoginContainerFragment) {
            boolean forceLoyaltyLogin = false;
            if (AppPreferences.prefs.getBoolean("force_loyalty_login", false)) {
                forceLoyaltyLogin = true;
            }
            ((ImageView) this.views.ivBack).setVisibility(forceLoyaltyLogin ? 8 : 0);
            ((TextView) this.views.title).setText(this.loyaltyConfig == null ? null : this.loyaltyConfig.getTitle());
            View quitView = this.views.quit;
            quitView.setVisibility(forceLoyaltyLogin ? 0 : 8);
            return;
        }
        // Destinations not matched below keep whatever title the toolbar already shows.
        if (navId == R.id.otpVerificationFragment) {
            ((TextView) this.views.title).setText("SMS Verification");
        } else if (navId == R.id.phoneLoginFragment) {
            ((TextView) this.views.title).setText("Mobile Number");
        } else if (navId == R.id.recoveryEmailFragment) {
            // Login type version 4 shows the quit button instead of the back arrow
            boolean loginVersionFour = this.appVersion != null && this.appVersion.getAppConfig() != null && this.appVersion.getAppConfig().appLoginType != null && this.appVersion.getAppConfig().appLoginType.getVersion() != null && this.appVersion.getAppConfig().appLoginType.getVersion().longValue() == 4L;
            ((ImageView) this.views.ivBack).setVisibility(!loginVersionFour ? 0 : 8);
            View quitView = this.views.quit;
            // Same version-4 test as the back arrow uses, so back and quit are never both visible
            // or both hidden.
            quitView.setVisibility((this.appVersion != null && this.appVersion.getAppConfig() != null && this.appVersion.getAppConfig().appLoginType != null && this.appVersion.getAppConfig().appLoginType.getVersion() != null && this.appVersion.getAppConfig().appLoginType.getVersion().longValue() == 4L) ? 0 : 8);
            ((TextView) this.views.title).setText(this.loyaltyConfig == null || this.loyaltyConfig.getRegistrationTemplate() == null ? null : this.loyaltyConfig.getRegistrationTemplate().getHeaderCopy());
        }
    }
}
