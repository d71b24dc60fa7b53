/*
 * Pages a caller-supplied list of fragments in a state-saving view pager, one page per list item.
 * The kind flag only changes the cast in getItem: 0 returns the item as a Fragment, any other
 * value as a SurveyBaseFragment, and an item of the wrong type fails there with a
 * ClassCastException.
 */
package app.onboarding;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;

import app.survey.ui2.SurveyBaseFragment;

import java.util.List;

public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {
    public final int kind;
    public final List<?> items;

    @Override
    public final int getCount() {
        switch(kind) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.kind) {
            case 0:
                return (Fragment) items.get(position);
            default:
                return (SurveyBaseFragment) items.get(position);
        }
    }

    public OnboardingPagerAdapter(FragmentManager childFragmentManager, List<?> items, int kind) {
        super(childFragmentManager, 0);
        this.kind = kind;
        this.items = items;
    }
}
