/*
 * Builds the settings screen from stored app data and starts recovery email requests. onCreateView
 * takes its header and copy from the app config and builds one tappable row per setting category
 * from the features data, and each row's clicks go to DispatchingClickListener with that row's
 * category. requestRecoveryEmail and sendRecoveryEmailCode follow one pattern: read the recovery
 * address from stored auth data, show a loader dialog, send the request through
 * SurveyActions.getRtService(), and pass the fragment, loader and login data to the enqueued
 * callback. onPause pushes a toolbar state to navigationCallback when one is set.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.good2go.app.R;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.FeaturesData;

import app.api.ApiClient;
import app.base.HiltFragmentBase;
import androidx.core.content.ContextCompat;
import app.data2.SurveyActions;
import tracking.ScreenTracker;
import app.ui.AppDialogs;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonState;
import app.ui.ButtonVariant;
import app.ui.SupportTopic;
import settings.SettingsActionListener;

import java.util.List;

public class AboutFragment extends HiltFragmentBase {

    public static final int COMPANION;
    public SettingsActionListener settingsListener;
    public ButtonVariant tabType;
    /**
     * Optional; onPause skips the toolbar update while this is null.
     */
    public ScreenTracker navigationCallback;
    public ApiClient repository;
    public Dialog loadingDialog;

    static {
        COMPANION = 0;
    }

    /**
     * Sends an account recovery message to the stored recovery address; RecoverAccountCallback
     * receives the loader dialog and the login settings read before the call.
     */
    public final void requestRecoveryEmail() {
        AppVersion.AppConfig.AppLoginData appLoginData = AppPreferences.getAppConfig().appLoginData;
        Dialog progressDialog = AppDialogs.showLoaderDialog(getActivity());
        // Requires repository to be set: a null field throws NullPointerException here, after the
        // loader has been shown.
        repository.getClass();
        SurveyActions.getRtService().sendAccountRecoveryMessage(AppPreferences.getAuthData().getRecoveryEmailAddress())
                .enqueue(new RecoverAccountCallback(this, progressDialog, appLoginData));
    }

    /**
     * Same flow as requestRecoveryEmail, but sends the recovery reset message and reports through
     * RecoveryEmailCallback.
     */
    public final void sendRecoveryEmailCode() {
        AppVersion.AppConfig.AppLoginData appLoginData = AppPreferences.getAppConfig().appLoginData;
        Dialog progressDialog = AppDialogs.showLoaderDialog(getActivity());
        repository.getClass();
        SurveyActions.getRtService().sendRecoveryResetMessage(AppPreferences.getAuthData().getRecoveryEmailAddress())
                .enqueue(new RecoveryEmailCallback(this, progressDialog, appLoginData));
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container itself.
        View val = paramLayoutInflater.inflate(R.layout.fragment_about, paramViewGroup, false);
        LinearLayout feedbackContainer = (LinearLayout)val.findViewById(R.id.feedback_container);
        TextView settingBody = (TextView)val.findViewById(R.id.textView15);
        TextView settingSubText = (TextView)val.findViewById(R.id.textView16);

        // Both values come from stored preferences, so the screen shows whatever was last saved;
        // no request is made here.
        FeaturesData data = AppPreferences.getAppVersion().getFeaturesData();
        AppVersion.AppConfig appConfig = AppPreferences.getAppConfig();
        settingBody.setText(appConfig.getSettingHeader());
        settingSubText.setText(appConfig.getSettingCopy());
        // Rows follow the list order; an empty list leaves only the header and copy.
        List<FeaturesData.Attributes.SettingCategory> settingCategory = data.getAttributes().getSettingCategory();
        int settingSize = settingCategory.size();
        // A divider separates each pair of consecutive shown rows. For example, with 3 categories
        // shown, two dividers are added.
        boolean firstShown = true;
        for (int i=0; i< settingSize; i++) {
            final FeaturesData.Attributes.SettingCategory cat = settingCategory.get(i);
            // The logout entry is hidden for new users
            if (!cat.getType().equalsIgnoreCase("Logout") || !AppPreferences.getNewUser()) {
                // The container only supplies layout params; the row is added explicitly below,
                // after its divider.
                TextView categoryItem = (TextView)paramLayoutInflater.inflate(R.layout.item_feedback, paramViewGroup, false);
                if (!firstShown) {
                    // Each divider is full width and 1 dp tall, converted to pixels for the screen
                    // density.
                    View spacerView = new View(getContext());
                    spacerView.setBackgroundColor(getResources().getColor(R.color.TILE_GREY));
                    spacerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, HorizontalSliderItem.dpToPx(getContext(), 1)));
                    feedbackContainer.addView(spacerView);
                }
                firstShown = false;
                feedbackContainer.addView(categoryItem);
                // URL and Logout rows get no trailing arrow, while every other type gets
                // ic_keyboard_arrow_right at its end; the match ignores case, so "logout" counts
                // too.
                if (cat.getType().equalsIgnoreCase(SupportTopic.URL.toString()) || cat.getType().equalsIgnoreCase("Logout")) {
                    categoryItem.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                } else {
                    Context context = getContext();
                    categoryItem.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_right), null);
                }
                categoryItem.setText(cat.getTitle());
                // Color.parseColor throws IllegalArgumentException if the stored primary color is
                // not a valid color string such as "#RRGGBB".
                categoryItem.setTextColor(Color.parseColor(AppGlobals.primaryColor));
                categoryItem.setOnClickListener(new DispatchingClickListener(this, 1, cat));
            }
        }

        return val;
    }

    @Override
    public final void onPause() {
        super.onPause();
        ScreenTracker navigationCallback = this.navigationCallback;
        if (navigationCallback != null) {
            // PRIMARY maps to Default; any other value, null included, maps to Pushed.
            ButtonState buttonState = (tabType == ButtonVariant.PRIMARY ? ButtonState.Default : ButtonState.Pushed);
            String storeState = AppGlobals.selectedStoreState;
            navigationCallback.updateToolbar(buttonState, storeState);
        }
    }

    public AboutFragment() {
        super(12);
    }
}
