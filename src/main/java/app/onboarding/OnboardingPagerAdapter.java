package app.onboarding;

import androidx.fragment.app.p0_2;
import androidx.fragment.app.v0_2;
import androidx.fragment.app.x_2;

import app.survey.ui2.SurveyBaseFragment;

import java.util.List;

/**
 * Pages come straight from items. kind only changes the cast in m, and every kind counts all
 * items.
 */
public final class OnboardingPagerAdapter extends v0_2 {
    public final int kind;
    public final List<?> items;

    @Override
    public final int c() {
        switch(kind) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final x_2 m(int position) {
        switch (this.kind) {
            case 0:
                // kind 0 expects x_2 elements and any other kind expects SurveyBaseFragment. A
                // different element type throws ClassCastException.
                return (x_2) items.get(position);
            default:
                return (SurveyBaseFragment) items.get(position);
        }
    }

    public OnboardingPagerAdapter(p0_2 childFragmentManager, List<?> items, int kind) {
        super(childFragmentManager, 0);
        this.kind = kind;
        this.items = items;
    }
}
