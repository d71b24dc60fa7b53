/*
 * Screen shown after a support request is sent. When supportMessage is null, it shows the bare
 * layout with no button handler. Otherwise it fills the title, description and button from the app
 * config's feedback texts, tints the button and image with the primary color, and listens for the
 * button. A click pops the back stack and opens the home discount route, so navigationHost must be
 * set before then.
 */
package com.torlarel.app.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.good2go.app.R;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.NavigationCallbacks;
import com.torlarel.app.model.AppVersion;

import core.CoreActivity;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ScreenRoute;

public class SupportSuccessFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    public View successView;
    public String supportMessage;
    public NavigationCallbacks navigationHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // supportMessage only chooses the path; its text is not shown here.
        if (supportMessage == null) {
            return inflater.inflate(R.layout.fragment_support_succ, container, false);
        } else {
            // Removes any earlier successView from its parent before a fresh one replaces it.
            if (successView != null) {
                ViewGroup parent = (ViewGroup) successView.getParent();
                if (parent != null)
                    parent.removeView(successView);
            }
            successView = inflater.inflate(R.layout.fragment_support_succ, container, false);

            TextView tvDesc = successView.findViewById(R.id.tv_desc);
            TextView title = successView.findViewById(R.id.tv_title);

            AppVersion.AppConfig appConfig = AppPreferences.getAppConfig();
            title.setText(appConfig.getFeedbackTitle());
            tvDesc.setText(appConfig.getFeedbackCopy());

            Button button = successView.findViewById(R.id.btn_submit);
            button.setText(appConfig.getFeedbackButton());
            GradientDrawable drawable = (GradientDrawable) button.getBackground();
            // The cast requires a GradientDrawable background, and a malformed primary color
            // throws IllegalArgumentException.
            drawable.setColor(Color.parseColor(AppGlobals.primaryColor));
            button.setOnClickListener(this);

            ImageView animationSuccess = successView.findViewById(R.id.animation_success);
            // Tints the success image with the primary color.
            animationSuccess.setColorFilter(Color.parseColor(AppGlobals.primaryColor));

            return successView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Calling getClass on a null navigationHost throws NullPointerException, so an unset host
        // fails here.
        navigationHost.getClass();
        int i = NavigationBaseActivity.STATE_DEFAULT;
        NavigationBaseActivity activity = navigationHost.activity;
        CoreActivity.FragmentHolder objectHolder = activity.fragmentHolder;
        // Pops one entry, and a second one when the primary fragment is AboutFragment2, before the
        // home route is opened.
        objectHolder.getFragmentManager().popBackStack();
        if (activity.getPrimaryFragment() instanceof AboutFragment2)
            objectHolder.getFragmentManager().popBackStack();

        activity.openNavTarget(ScreenRoute.HOME_DISCOUNT);
    }
}
