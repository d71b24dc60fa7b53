package app.onboarding;

import ui.reporting.BaseView;

/**
 * Onboarding view contract; it adds nothing to BaseView.
 */
public interface OnboardingContract extends BaseView {
}
