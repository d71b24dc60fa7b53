package core;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's activities (the Hilt activities and the barcode scanner): an AppCompat
 * activity whose {@link #fragmentHolder} hands out the activity's support FragmentManager.
 */
public abstract class CoreActivity extends AppCompatActivity {

    /** Gives the screens of this activity its FragmentManager. */
    public final FragmentHolder fragmentHolder = new FragmentHolder(this);

    /** The activity's fragment host, as the screens reach it. */
    public static final class FragmentHolder {
        private final CoreActivity activity;

        FragmentHolder(CoreActivity activity) {
            this.activity = activity;
        }

        public FragmentManager getFragmentManager() {
            return this.activity.getSupportFragmentManager();
        }
    }
}
