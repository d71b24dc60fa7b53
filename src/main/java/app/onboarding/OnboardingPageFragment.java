/*
 * Shows one onboarding page with a title, a subtitle and an image taken from its argument bundle.
 * newInstance fills the bundle, onCreate copies it into fields, and setupViews then pushes those
 * fields into whichever views the layout provides.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core3.LocaleUtils;
import app.core4.CoreUtils;
import app.store.SdkSettings;
import app.store.SettingsState;

import com.instabug.library.R;

import ui.reporting.BaseFragment;

public class OnboardingPageFragment extends BaseFragment {
    public int imageRes;
    /**
     * Only set from the "setLivePadding" argument, which newInstance never writes, so pages built
     * by newInstance keep false.
     */
    public boolean livePadding = false;
    public String subtitle;
    public String title;

    @Override
    public final int getLayoutResId() {
        return R.layout.ib_core_lyt_onboarding_pager_fragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // With no arguments, or with keys missing, the fields keep null texts, image resource 0
        // and no extra padding.
        if (arguments != null) {
            this.title = arguments.getString("title");
            this.subtitle = getArguments().getString("subtitle");
            this.imageRes = getArguments().getInt("img");
            this.livePadding = getArguments().getBoolean("setLivePadding");
        }
    }

    @Override
    public final void setupViews(View view, Bundle bundle) {
        TextView titleView = (TextView) findViewOrNull(R.id.ib_core_tv_title);
        TextView subtitleView = (TextView) findViewOrNull(R.id.ib_core_tv_subtitle);
        ImageView imageView = (ImageView) findViewOrNull(R.id.ib_core_img_onboarding);
        RelativeLayout relativeLayout = (RelativeLayout) findViewOrNull(R.id.ib_core_lyt_onboarding_pager_fragment);

        Context context = getContext();
        // Layout changes need both the layout and a context; a right-to-left locale rotates the
        // whole layout by 180 degrees.
        if (!(relativeLayout == null || context == null)) {
            if (LocaleUtils.isRtlLocale(com.bumptech.glide.d_2.q(context))) {
                relativeLayout.setRotation(180.0f);
            }
            if (this.livePadding) {
                // Padding is 16 dp left, 24 dp top, 16 dp right and 16 dp bottom, each converted
                // to pixels for this context.
                relativeLayout.setPadding(CoreUtils.dpToPx(16.0f, context), CoreUtils.dpToPx(24.0f, context), CoreUtils.dpToPx(16.0f, context), CoreUtils.dpToPx(16.0f, context));
            }
        }
        if (titleView != null) {
            titleView.setText(this.title);
        }
        if (subtitleView != null) {
            subtitleView.setText(this.subtitle);
        }
        if (imageView != null) {
            // An exception while styling the image is swallowed, so a failing step skips the steps
            // after it while the texts already set remain.
            try {
                imageView.setImageResource(this.imageRes);
                SdkSettings.getInstance();
                imageView.setBackgroundColor(SettingsState.getInstance().primaryColor);
                // The negated 1 dp value, for example -2 px when dpToPx returns 2, is applied to
                // all four sides.
                int padding = -CoreUtils.dpToPx(1.0f, context);
                imageView.setPadding(padding, padding, padding, padding);
            } catch (Exception ignored) {
            }
        }
    }
    public OnboardingPageFragment() {
    }

    public static OnboardingPageFragment newInstance(String title, int imageRes, String subtitle) {
        OnboardingPageFragment onboardingPageFragment = new OnboardingPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("img", imageRes);
        bundle.putString("title", title);
        bundle.putString("subtitle", subtitle);
        onboardingPageFragment.setArguments(bundle);
        return onboardingPageFragment;
    }
}
