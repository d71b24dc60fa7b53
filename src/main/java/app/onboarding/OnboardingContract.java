package app.onboarding;

import ui.reporting.BaseContract;

/**
 * Onboarding view contract; it adds nothing to BaseContract.
 */
public interface OnboardingContract extends BaseContract {
}
