/*
 * Sets up the toolbar screen. The toolbar is colored, installed as the action bar with a close
 * icon, and the content stub is filled with the bug-reporting layout. The toolbar is then adjusted
 * for a ReportingContainerActivity: the navigation icon is removed when LiveBugManager holds no
 * bug, and the background is picked from the color theme.
 */
package ui.reporting;

import android.app.Activity;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.R;

import app.settings2.ColorTheme;

import androidx.core.content.ContextCompat;

public abstract class ToolbarActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public final int getActivityLayoutId() {
        return R.layout.instabug_toolbar_activity;
    }

    @Override
    public final void setupToolbar() {
        toolbar = findViewById(R.id.instabug_toolbar);

        if (toolbar != null) {
            toolbar.setBackgroundColor(k2_2.q().primaryColor);
            // Installs the toolbar as the activity's action bar
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // getSupportActionBar is read only after setSupportActionBar installs the toolbar, and
            // the close icon is set afterward so it replaces the up indicator.
            toolbar.setNavigationIcon(R.drawable.ibg_core_ic_close);
        }

        ViewStub contentStub = findViewById(R.id.instabug_content);

        contentStub.setLayoutResource(com.instabug.bug.R.layout.ibg_bug_activity_bug_reporting);
        contentStub.inflate();

        // The cast means this setup expects the activity to be a ReportingContainerActivity.
        ToolbarActivity activity = (ReportingContainerActivity) this;
        if (activity.toolbar != null) {
            if (com.instabug.bug.LiveBugManager.getInstance().bug == null) {
                activity.toolbar.setNavigationIcon(null);
            }
            // This color overrides the one set earlier: the light theme keeps the primary color,
            // and any other theme uses the dark attachment-bar color.
            if (com.bumptech.glide.d_2.A() == ColorTheme.InstabugColorThemeLight) {
                activity.toolbar.setBackgroundColor(k2_2.q().primaryColor);
            } else {
                activity.toolbar.setBackgroundColor(ContextCompat.getColor(activity, com.instabug.bug.R.color.instabug_attachment_bar_color_dark));
            }
        }
    }

}
