/*
 * Supplies the onboarding screen with the invocation types configured in InvocationSettings,
 * chooses one type to feature, and maps a type to a light or dark icon. getTypes reads the
 * configured list, pickPreferredType chooses from such a list, and getOnboardingIcon turns a type
 * into a drawable.
 */
package app.onboarding;

import com.instabug.library.R;

import app.invocation.InvocationSettings;
import app.invocation.InvocationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mvp.BasePresenter;

import app.settings2.ColorTheme;

public final class OnboardingPresenter extends BasePresenter {
    public final OnboardingContract view;

    public OnboardingPresenter(OnboardingContract view) {
        super(view);
        this.view = (OnboardingContract)this.viewReference.get();
    }

    public static int getOnboardingIcon(InvocationType invocationType) {
        switch (invocationType) {
            case FLOATING_BUTTON:
                // Each case returns the light drawable only when d_2.A() equals
                // InstabugColorThemeLight and the dark one otherwise; SHAKE and any type not
                // listed fall through to the shake icon.
                return com.bumptech.glide.d_2.A() == ColorTheme.InstabugColorThemeLight ? R.drawable.ibg_core_ic_onboarding_floating_btn : R.drawable.ibg_core_ic_onboarding_floating_btn_dark;
            case SCREENSHOT:
                return com.bumptech.glide.d_2.A() == ColorTheme.InstabugColorThemeLight ? R.drawable.ibg_core_ic_onboarding_screenshot : R.drawable.ibg_core_ic_onboarding_screenshot_dark;
            case TWO_FINGER_SWIPE_LEFT:
                return com.bumptech.glide.d_2.A() == ColorTheme.InstabugColorThemeLight ? R.drawable.ibg_core_ic_onboarding_swipe : R.drawable.ibg_core_ic_onboarding_swipe_dark;
            default:
                return com.bumptech.glide.d_2.A() == ColorTheme.InstabugColorThemeLight ? R.drawable.ibg_core_ic_onboarding_shake : R.drawable.ibg_core_ic_onboarding_shake_dark;
        }
    }

    public static InvocationType pickPreferredType(List<InvocationType> list) {
        // A single type is returned as is; otherwise the order is SHAKE, SCREENSHOT,
        // TWO_FINGER_SWIPE_LEFT, then FLOATING_BUTTON. For example, [FLOATING_BUTTON, SCREENSHOT]
        // gives SCREENSHOT, and an empty list gives FLOATING_BUTTON.
        if (list.size() == 1) {
            return list.get(0);
        }

        InvocationType shake = InvocationType.SHAKE;
        if (list.contains(shake)) {
            return shake;
        }

        InvocationType screenshot = InvocationType.SCREENSHOT;
        return list.contains(screenshot)
                ? screenshot
                : list.contains(InvocationType.TWO_FINGER_SWIPE_LEFT)
                ? InvocationType.TWO_FINGER_SWIPE_LEFT
                : InvocationType.FLOATING_BUTTON;
    }

    public final List<InvocationType> getTypes() {
        // A null array becomes an empty mutable list; otherwise the array is wrapped in a
        // fixed-size list that cannot grow or shrink.
        return InvocationSettings.getInstance().getTypes() != null
                ? Arrays.asList(InvocationSettings.getInstance().getTypes())
                : new ArrayList<>();
    }
}
