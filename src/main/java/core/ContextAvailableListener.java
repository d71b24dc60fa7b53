package core;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torlarel.app.activity.HiltBaseActivity;

/**
 * Injects a Hilt activity as soon as it has a context, before onCreate runs. The mode tells which
 * activity registered it (1 navigation, 2 splash, 3 login); all of them inject the same way,
 * through HiltBaseActivity.injectActivity.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {

    public final HiltBaseActivity activity;
    public final int mode;

    public ContextAvailableListener(HiltBaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectActivity();
    }
}
