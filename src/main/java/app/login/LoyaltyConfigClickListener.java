package app.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torlarel.app.model.LoyaltyConfig;

/**
 * LoginFragment's links to the loyalty program's site: kind 0 (the advanced web login button)
 * opens the config's login URL, any other kind (the two forgot-password links) its forgot-password
 * URL. A missing config or URL does nothing.
 */
public final class LoyaltyConfigClickListener implements View.OnClickListener {
    public final LoginFragment fragment;
    public final LoyaltyConfig config;
    public final int kind;

    public LoyaltyConfigClickListener(LoginFragment fragment, LoyaltyConfig config, int kind) {
        this.fragment = fragment;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (config == null) {
            return;
        }
        String url = kind == 0 ? config.getLoginUrl() : config.getForgotPasswordURL();
        if (url == null || url.isEmpty()) {
            return;
        }
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
