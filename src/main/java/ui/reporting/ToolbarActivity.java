package ui.reporting;

import android.app.Activity;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.R;

import app.core.AppDelegateBase;
import app.core.DecorActionBar;
import app.core.ToolbarBackedActionBar;

import app.core3.ActionBarBase;

import app.settings2.ColorTheme;

import app.compat.PermissionCompat;

/**
 * Base activity with a toolbar and a content stub; setupToolbar installs the toolbar as the action
 * bar and then inflates the bug-reporting layout.
 */
public abstract class ToolbarActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public final int getActivityLayoutId() {
        return R.layout.instabug_toolbar_activity;
    }

    @Override
    public final void setupToolbar() {
        // The layout may lack a toolbar; every toolbar step is then skipped, but the content stub
        // is still inflated.
        toolbar = findViewById(R.id_2.instabug_toolbar);

        if (toolbar != null) {
            toolbar.setBackgroundColor(k2_2.q().a);
            // Installs the toolbar as the activity's action bar
            AppDelegateBase delegate = (AppDelegateBase) getDelegate();
            if (delegate.host instanceof Activity) {
                delegate.ensureSubDecor();
                ActionBarBase previousActionBar = delegate.actionBar;
                // A bar supplied by the window decor cannot be replaced by a toolbar, so the theme
                // must turn it off first.
                if (previousActionBar instanceof DecorActionBar) {
                    throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                }
                // The cached inflater and the old bar are discarded before the replacement is
                // created, so neither outlives the swap.
                delegate.menuInflater = null;
                if (previousActionBar != null) {
                    previousActionBar.destroy();
                }
                delegate.actionBar = null;
                Object host = delegate.host;
                ToolbarBackedActionBar toolbarActionBar = new ToolbarBackedActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                // Window menu callbacks are routed to the new bar before the menu is invalidated,
                // so the rebuilt menu reaches it.
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
                delegate.invalidateOptionsMenu();
            }
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            toolbar.setNavigationIcon(R.drawable.ibg_core_ic_close);
        }

        ViewStub contentStub = findViewById(R.id_2.instabug_content);

        contentStub.setLayoutResource(com.instabug.bug.R.layout.ibg_bug_activity_bug_reporting);
        contentStub.inflate();

        // This cast throws ClassCastException for any subclass other than
        // ReportingContainerActivity.
        ToolbarActivity activity = (ReportingContainerActivity) this;
        if (activity.toolbar != null) {
            if (com.instabug.bug.d_2.d().a == null) {
                activity.toolbar.setNavigationIcon(null);
            }
            // The light theme keeps the toolbar colour set above; any other theme uses the dark
            // attachment-bar colour.
            if (com.bumptech.glide.d_2.A() == ColorTheme.InstabugColorThemeLight) {
                activity.toolbar.setBackgroundColor(k2_2.q().a);
            } else {
                activity.toolbar.setBackgroundColor(PermissionCompat.getColor(activity, com.instabug.bug.R.color.instabug_attachment_bar_color_dark));
            }
        }
    }

}
