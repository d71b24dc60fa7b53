/*
 * Runs on behalf of a TaskHolder whose second value is the NewFeaturePresenter, and acts only
 * while the presenter still has a view. Mode 0 handles a finished submission: it dismisses the
 * activity's LoadingDialog and closes the form with onBackPressed. It then refreshes both list
 * pages, switches the main screen's pager to page 1 and opens ThanksActivity. Any other mode only
 * dismisses the dialog.
 */
package app.featurerequest.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.ThanksActivity;

import dialogs.LoadingDialog;

import featurelist.FeatureListFragment;

import java.util.Iterator;
import java.util.List;

import app.list.EntryProvider;

import app.store.TaskHolder;

import main.FeaturesMainFragment;

public final class SubmitSuccessTask implements Runnable {

    public final int mode;
    public final TaskHolder presenter;

    public SubmitSuccessTask(TaskHolder presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Submission succeeded: close the form, refresh the lists and show the thanks screen
                TaskHolder op = presenter;
                NewFeaturePresenter np = (NewFeaturePresenter) op.second;
                NewFeatureView view = np.view;
                if (view != null) {
                    NewFeatureFragment frag = (NewFeatureFragment) view;
                    // Both branches assume the hosting activity is a FeaturesRequestActivity; a
                    // null dialog field is skipped.
                    if (frag.getActivity() != null) {
                        LoadingDialog h = ((FeaturesRequestActivity) frag.getActivity()).u0;
                        if (h != null) h.dismiss();
                    }
                    // This is the same presenter with its final view field, so frag2 is frag.
                    NewFeaturePresenter np2 = (NewFeaturePresenter) op.second;
                    NewFeatureFragment frag2 = (NewFeatureFragment) np2.view;
                    if (frag2.getActivity() != null) {
                        FeaturesRequestActivity activity = (FeaturesRequestActivity) frag2.getActivity();
                        // The form is popped before the fragment list is scanned and before
                        // ThanksActivity starts.
                        activity.onBackPressed();
                        List fragments = activity.getSupportFragmentManager().getFragments();
                        Iterator it = fragments.iterator();
                        while (it.hasNext()) {
                            Fragment cb = (Fragment) it.next();
                            // Only the first FeaturesMainFragment found is updated; the loop stops
                            // after it.
                            if (cb instanceof FeaturesMainFragment) {
                                FeaturesMainFragment mainFragment = (FeaturesMainFragment) cb;
                                ViewPager vp = mainFragment.viewPager;
                                // Selects page 1 if the pager exists, then refreshes page 0 as a
                                // FeatureListFragment and page 1 as an EntryProvider.
                                if (vp != null) vp.setCurrentItem(1);
                                ((FeatureListFragment) mainFragment.pagerAdapter.getPage(0)).refresh();
                                ((EntryProvider) mainFragment.pagerAdapter.getPage(1)).refresh();
                                break;
                            }
                        }
                        // ThanksActivity is started even when no FeaturesMainFragment was found.
                        Intent intent3 = new Intent(activity, ThanksActivity.class);
                        activity.startActivity(intent3);
                    }
                }
                break;
            // Any mode other than 0 dismisses the dialog and leaves the form open.
            default:
                TaskHolder ph = presenter;
                NewFeaturePresenter pp2 = (NewFeaturePresenter) ph.second;
                NewFeatureView v = pp2.view;
                if (v != null) {
                    NewFeatureFragment nf = (NewFeatureFragment) v;
                    if (nf.getActivity() != null) {
                        LoadingDialog hh = ((FeaturesRequestActivity) nf.getActivity()).u0;
                        if (hh != null) hh.dismiss();
                    }
                }
                break;
        }
    }
}
