package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torlarel.app.login.loyalty.LoyaltyLoginContainerFragment;
import com.torlarel.app.login.loyalty.LoyaltyRegisterFragment;
import com.torlarel.app.model.LoyaltyConfig;

import app.login.LoginFragment;

/**
 * The two pages of the loyalty login: 0 signs up for the program (LoyaltyRegisterFragment), 1 logs
 * in with a loyalty card (LoginFragment). The container opens on page 1 when the config's gate
 * default is "login". Tab titles come from the config's subjects.
 */
public final class LoginPagerAdapter extends FragmentPagerAdapter {
    public final LoyaltyLoginContainerFragment container;

    public LoginPagerAdapter(LoyaltyLoginContainerFragment container, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.container = container;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new LoyaltyRegisterFragment() : new LoginFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        LoyaltyConfig config = container.loyaltyConfig;
        if (position == 0) {
            return config != null && config.getRegistrationSubject() != null ? config.getRegistrationSubject() : "Sign Up";
        }
        return config != null && config.getLoginSubject() != null ? config.getLoginSubject() : "Log In";
    }
}
