/*
 * One page-change listener class serves four different host fragments, chosen by pageIndex, and it
 * acts only when a page is selected. Index 0 fills the thank-you page's texts in a survey pager, 1
 * sets window brightness in a loyalty container, and 2 moves a redeem list's slider. Any other
 * index redraws store markers on a store detail map. The fragment field is cast to the host type
 * that matches pageIndex, so the constructor arguments must match each other.
 */
package app.survey.ui2;

import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.instabug.survey.R;
import com.torlarel.app.fragment.LoyaltyContainerFragment;
import com.torlarel.app.fragment.RedeemListFragment;
import com.torlarel.app.fragment.StoreDetailFragment2;
import com.torlarel.app.fragment.StoreListFragment;

import java.util.ArrayList;

import app.paging.PageChangeListener;
import app.survey.pages.ThankYouFragment;
import app.logging.LoggerHolder;

public final class SurveyPageChangeListener implements PageChangeListener {

    /**
     * Picks the branch in onPageSelected; the SurveyListener constructor fixes it at 0.
     */
    public final int pageIndex;

    @NonNull
    public final Fragment fragment;

    public SurveyPageChangeListener(int i, @NonNull Fragment fragment) {
        this.pageIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageSelected(int position) {
        switch (pageIndex) {
            case 0:
                Fragment thanksFragment = (Fragment) ((SurveyListener) fragment).pages.get(position);

                if (thanksFragment instanceof ThankYouFragment) {
                    // Texts are filled only when the thank-you page has a survey, a question view
                    // and a current question.
                    if (((ThankYouFragment) thanksFragment).survey != null && ((ThankYouFragment) thanksFragment).questionView != null && ((ThankYouFragment) thanksFragment).currentQuestion != null) {
                        // The title is the survey's thanks title when set, otherwise the default
                        // string resource.
                        if (((ThankYouFragment) thanksFragment).survey.getThanksTitle() != null) {
                            if (((ThankYouFragment) thanksFragment).thanksTitleView != null) {
                                ((ThankYouFragment) thanksFragment).thanksTitleView.setText(((ThankYouFragment) thanksFragment).survey.getThanksTitle());
                            }
                        } else {
                            if (((ThankYouFragment) thanksFragment).thanksTitleView != null) {
                                ((ThankYouFragment) thanksFragment).thanksTitleView.setText(R.string.instabug_custom_survey_thanks_title);
                            }
                        }
                        // The message is the survey's thanks message when set, otherwise the
                        // current question's title; a null title leaves the view unchanged.
                        if (((ThankYouFragment) thanksFragment).survey.getThanksMessage() != null) {
                            ((ThankYouFragment) thanksFragment).questionView.setText(((ThankYouFragment) thanksFragment).survey.getThanksMessage());
                        } else {
                            String title = ((ThankYouFragment) thanksFragment).currentQuestion.title;
                            if (title != null) {
                                ((ThankYouFragment) thanksFragment).questionView.setText(title);
                            }
                        }
                    }
                }

                break;
            case 1:
                // With no activity there is no window to change, so brightness stays as it is.
                if (((LoyaltyContainerFragment) fragment).getActivity() == null) {
                    return;
                }
                // The window attributes are read, edited and written back, because editing the
                // params changes the window only once setAttributes is called.
                WindowManager.LayoutParams params = ((LoyaltyContainerFragment) fragment).getActivity().getWindow().getAttributes();
                // full brightness on the first page, otherwise the saved value
                params.screenBrightness = position == 0 ? 1f : ((LoyaltyContainerFragment) fragment).savedScreenBrightness;

                ((LoyaltyContainerFragment) fragment).getActivity().getWindow().setAttributes(params);

                break;
            case 2:
                String.valueOf(position);
                // Keeps the redeem list's slider index in step with the selected page.
                LoggerHolder.log();
                ((RedeemListFragment) fragment).sliderView.setIndex(position);
                break;
            default:
                // Any pageIndex other than 0 to 2 lands here. It clears the selected marker and
                // item, hides the pager holder with GONE and makes the price text INVISIBLE, which
                // keeps its layout space.
                String.valueOf(position);
                LoggerHolder.log();

                ((StoreDetailFragment2) fragment).selectedMarker = null;
                ((StoreDetailFragment2) fragment).selectedItem = null;
                ((RadioGroup) ((StoreDetailFragment2) fragment).binding.pagerHolder).setVisibility(View.GONE);
                ((Button) ((StoreDetailFragment2) fragment).binding.priceText).setVisibility(View.INVISIBLE);

                // Page 0 shows favorites with marker kind 1 when the fragment has favorites. Every
                // other page, and page 0 without favorites, shows nearby stores.
                if (position == 0 && ((StoreDetailFragment2) fragment).hasFavorites) {
                    StoreListFragment favoritesFragment = ((StoreDetailFragment2) fragment).favoritesFragment;
                    // A missing favorites list returns without changing the map, after the
                    // selection has already been cleared above.
                    if (favoritesFragment == null)
                        return;
                    ((StoreDetailFragment2) fragment).addStoreMarkers(1, favoritesFragment.getStores());
                    ((StoreDetailFragment2) fragment).favoritesFragment.highlightStore(null); // resets highlight
                    if (((ArrayList) ((StoreDetailFragment2) fragment).favoritesFragment.getStores()).size() == 0)
                        return; // leave the map view unchanged
                    ((StoreDetailFragment2) fragment).fitMarkersInView(((StoreDetailFragment2) fragment).favoriteMarkers);

                    return;
                }

                // The nearby branch mirrors the favorites one, using marker kind 0 and
                // nearbyMarkers for the fit.
                StoreListFragment nearbyFragment = ((StoreDetailFragment2) fragment).nearbyFragment;
                if (nearbyFragment == null) return;
                ((StoreDetailFragment2) fragment).addStoreMarkers(0, nearbyFragment.getStores());
                ((StoreDetailFragment2) fragment).nearbyFragment.highlightStore(null); // resets highlight
                if (((ArrayList) ((StoreDetailFragment2) fragment).nearbyFragment.getStores()).size() == 0)
                    return; // leave the map view unchanged
                ((StoreDetailFragment2) fragment).fitMarkersInView(((StoreDetailFragment2) fragment).nearbyMarkers);

        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
    }

    /**
     * Used by the survey pager; pageIndex 0 sends every selection to the thank-you branch.
     */
    public SurveyPageChangeListener(SurveyListener fragment) {
        this.pageIndex = 0;
        this.fragment = fragment;
    }
}
