package settings;

import com.torlarel.app.activity.NavigationBaseActivity;

/**
 * Handed to the settings screen: the NavigationBaseActivity whose routes its rows open.
 */
public final class SettingsActionListener {
    public final NavigationBaseActivity activity;

    public SettingsActionListener(NavigationBaseActivity activity) {
        this.activity = activity;
    }
}
