/*
 * Fragment with a fixed toolbar layout whose subclasses supply the content layout, content setup,
 * title and right-button action. setupViews wires the right button to action 0 and the left to
 * action 1, inflates the content stub, calls setupContent, then sets the title. Because of that
 * order, setupContent can already find views from the content layout.
 */
package ui.reporting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.R;

import util.KeyboardUtils;

public abstract class ToolbarFragment<P> extends BaseFragment<P> {

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_fragment_toolbar;
    }

    @Override
    public final void setupViews(View view, Bundle savedInstanceState) {
        ImageButton rightButton = (ImageButton) findViewOrNull(R.id.instabug_btn_toolbar_right);
        if (rightButton != null) {
            rightButton.setOnClickListener(new ToolbarClickListener(this, 0));
        }

        ImageButton leftButton = (ImageButton) findViewOrNull(R.id.instabug_btn_toolbar_left);
        if (leftButton != null) {
            leftButton.setOnClickListener(new ToolbarClickListener(this, 1));
        }

        ViewStub contentStub = (ViewStub) findViewOrNull(R.id.instabug_content);
        if (contentStub != null) {
            // The stub is replaced by the subclass layout before setupContent runs; a missing stub
            // is skipped.
            contentStub.setLayoutResource(getContentLayoutId());
            contentStub.inflate();
        }

        setupContent(view);

        String title = getToolbarTitle();
        // When setupViews is called from onCreateView, rootView is already set at this point.
        if (rootView != null) {
            TextView titleTextView = (TextView) findViewOrNull(R.id.instabug_fragment_title);
            if (titleTextView != null) {
                titleTextView.setText(title);
            }
        }
    }

    public void onCloseButtonClicked() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Hides the keyboard first, then lets the activity's back handling close the screen;
            // with no attached activity it only logs a warning.
            KeyboardUtils.hideKeyboard(activity);
            activity.onBackPressed();
        } else {
            Log.w(ToolbarFragment.class.getSimpleName(), "onCloseButtonClicked can't be executed due to null getActivity() reference");
        }
    }

    public abstract void onRightButtonClicked();

    public abstract int getContentLayoutId();

    public abstract void setupContent(View rootView);

    public abstract String getToolbarTitle();
}
