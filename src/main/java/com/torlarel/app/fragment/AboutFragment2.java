/*
 * Builds the support screen. onCreateView adds one tappable row for each feedback category in the
 * stored app version's feature data, then a fixed "App Crash or Glitch" entry, and hands each
 * row's clicks to a DispatchingClickListener with code 5. pushFragment swaps a child fragment into
 * support_container with animations and a back-stack entry, then sets the toolbar to its pushed
 * state. onResume restores the toolbar state chosen by buttonVariant. navigator and buttonVariant
 * are not assigned in this class. Both toolbar calls cast navigator to ToolbarStateUpdater, so it
 * must implement that interface.
 */
package com.torlarel.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiClient;
import app.base.HiltFragmentBase;
import tracking.ScreenTracker;
import app.render.ValueHelpers;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonState;
import app.ui.ButtonVariant;
import app.ui.SupportTopic;

import com.good2go.app.R;
import com.torlarel.app.activity.NavigationCallbacks;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.model.FeedbackCategory;

import java.util.List;

import androidx.core.content.ContextCompat;

public class AboutFragment2 extends HiltFragmentBase {

    public static final int DEFAULT_CODE = 0;
    public ApiClient featureConfig;

    public NavigationCallbacks hostActivity;

    public ScreenTracker navigator;

    public ButtonVariant buttonVariant;

    /**
     * Replaces the current child in support_container with frag and records the change on the back
     * stack under tag, so Back returns to the previous child. tag must be non-null, and the
     * webview check ignores case.
     */
    public final void pushFragment(Fragment frag, String tag) {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = ValueHelpers.createTransaction(fragmentManager, fragmentManager);

        // Web views slide in vertically, everything else horizontally.
        if (tag.equalsIgnoreCase("webview_fragment")) {
            transaction.setCustomAnimations(R.anim.activity_slidein_up, R.anim.activity_slideout_up,
                R.anim.activity_slidein_down, R.anim.activity_slideout_down);
        } else
            transaction.setCustomAnimations(R.anim.activity_slidein_left, R.anim.activity_slideout_left,
                R.anim.activity_slidein_right, R.anim.activity_slideout_right);
        transaction.replace(R.id.support_container, frag, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
        ((ToolbarStateUpdater) this.navigator).updateToolbar(ButtonState.Pushed, AppGlobals.selectedStoreCity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        // A one-element array whose single slot is reused for each row's TextView, so only the row
        // being built is referenced.
        final TextView[] tv = new TextView[1];
        final LinearLayout feedbackContainer = rootView.findViewById(R.id.feedback_container);
        // The crash entry is appended to this same list object after the configured categories, so
        // its row comes last.
        final List<FeedbackCategory> feedbackCategories = AppPreferences.getAppVersion().getFeaturesData().getAttributes().getFeedbackCategories();
        FeedbackCategory category = new FeedbackCategory("App Crash or Glitch", "", "", null, null, null, null, null, null);

        feedbackCategories.add(category);

        for (int index = 0; index < feedbackCategories.size(); index++) {

            FeedbackCategory feedbackCategory = feedbackCategories.get(index);

            // The Logout entry is hidden for new users, so no row, divider or listener is created
            // for it.
            if (feedbackCategory.getType().equalsIgnoreCase("Logout") && AppPreferences.getNewUser()) {
                continue;
            }

            tv[0] = (TextView) inflater.inflate(R.layout.item_feedback, container, false);
            feedbackContainer.addView(tv[0]);

            // Divider between entries, but not after the last one.
            if (feedbackCategories.size() > 1 && index != feedbackCategories.size() - 1) {

                final View v = new View(getContext());
                // The divider is full width and 1 dp tall, converted to pixels for the screen, and
                // filled with TILE_GREY.
                v.setBackgroundColor(getResources().getColor(R.color.TILE_GREY));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    HorizontalSliderItem.dpToPx(getContext(), 1));

                v.setLayoutParams(params);
                feedbackContainer.addView(v);

            }

            // Rows that open a sub-screen get a right arrow. URL and Logout entries get no
            // drawable; the else branch clears any drawable set by the item layout.
            if (!feedbackCategory.getType().equalsIgnoreCase(SupportTopic.URL.toString()) && !feedbackCategory.getType().equalsIgnoreCase("Logout")) {
                tv[0].setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_keyboard_arrow_right),
                    null);
            } else {
                tv[0].setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                    null);
            }

            tv[0].setText(feedbackCategory.getTitle());
            // Color.parseColor throws IllegalArgumentException if primaryColor is not a colour
            // string such as "#RRGGBB".
            tv[0].setTextColor(Color.parseColor(AppGlobals.primaryColor));
            // The listener gets this fragment, action code 5 and the row's category, and handles
            // what the tap does.
            tv[0].setOnClickListener(new DispatchingClickListener(this, 5, feedbackCategory));
        }

        return rootView;
    }

    @Override
    public final void onResume() {

        super.onResume();

        if (this.navigator != null) {

            // A PRIMARY variant gives the Default toolbar state. Any other value, including null,
            // gives Pushed.
            final ButtonState buttonState = this.buttonVariant == ButtonVariant.PRIMARY ? ButtonState.Default : ButtonState.Pushed;
            ((ToolbarStateUpdater) navigator).updateToolbar(buttonState, AppGlobals.selectedStoreCity);
        }
    }


    /**
     * Public no-argument constructor, which the fragment factory's reflective path needs to
     * recreate this fragment.
     */
    public AboutFragment2() {
        super(17);
    }
}
