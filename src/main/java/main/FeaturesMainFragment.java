/*
 * Shows the fragments held in pages as swipeable pages of a ViewPager built in code. onCreateView
 * creates the pager and a Pages adapter that reads the same pages list, so the list order is the
 * page order and getCount follows its size.
 */
package main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The feature-requests main screen: its pages (the feature list first) side by side in a pager.
 */
public class FeaturesMainFragment extends Fragment {
    public ViewPager viewPager;
    public Pages pagerAdapter;
    public final ArrayList<Fragment> pages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewPager = new ViewPager(inflater.getContext());
        // The adapter adds each page fragment into the pager as its container, so the pager needs
        // an id; generateViewId gives one unique in the app.
        viewPager.setId(View.generateViewId());
        // The child fragment manager ties the pages to this fragment's lifecycle; the adapter
        // keeps the list itself, not a copy.
        pagerAdapter = new Pages(getChildFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        return viewPager;
    }

    /** The pager's adapter; getPage gives the fragment shown at a position. */
    public static final class Pages extends FragmentPagerAdapter {
        private final List<Fragment> pages;

        public Pages(FragmentManager manager, List<Fragment> pages) {
            // Only the page on screen is resumed; the other pages stay at most started.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
        }

        public Fragment getPage(int position) {
            return pages.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }
}
