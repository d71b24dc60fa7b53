/*
 * Base for announcement screens hosted in AnnouncementActivity: it paints the window background
 * with the dialog color, copies the activity's x0 into AnnouncementRef, and clears the shared
 * AnnouncementCache state on teardown. That cache is static, so its view reference and touch
 * fields outlive any single fragment.
 */
package announcement;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.survey.R;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import app.core3.AnnouncementCache;
import app.survey.model.Announcement;
import app.survey.model.Survey;
import androidx.core.content.ContextCompat;
import ui.reporting.BaseFragment;

public abstract class AnnouncementFragment extends BaseFragment {

    public Announcement AnnouncementRef;
    public Survey announcementPresenter;
    public RelativeLayout container;

    @Override
    public void setupViews(View view, Bundle savedInstanceState) {

        // The cast and window access run only inside the instanceof check, so other hosts keep
        // their own background.
        if (getActivity() instanceof AnnouncementActivity) {
            Activity activity = (AnnouncementActivity) getActivity();
            activity.getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(activity, R.color.instabug_dialog_bg_color));
        }

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {

        if (getActivity() instanceof AnnouncementActivity) {
            // Assigned before the super call, so the field is already set while the base class
            // restores its state.
            AnnouncementRef = ((AnnouncementActivity) getActivity()).x0;
        }

        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        container = null;
        if (AnnouncementCache.viewReference != null) {
            AnnouncementCache.viewReference.clear();
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The touch fields are static and shared, so they are reset to -1 here so the next
        // announcement screen does not see this one's values.
        AnnouncementCache.touchIndex = -1;
        AnnouncementCache.touchPosition = -1.0F;
    }

}
