/*
 * Shows the survey thank-you screen. setupViews reads the survey from the fragment arguments and
 * the presenter built in onViewStateRestored, then picks the title and subtitle by survey type. It
 * then colors the views, fills the powered-by footer and queues the entry animations. For
 * accessibility it shows a close button and sets a combined content description. When the
 * presenter or the survey is missing, default resource strings are used for the text.
 */
package survey;

import accessibility.TraversalUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.instabug.survey.R;
import com.instabug.survey.ui.SurveyActivity;

import animations.LayoutAnimationListener;
import app.core3.AccessibilityHelper;
import app.core3.LocaleUtils;
import app.player.ui.ListenerDispatcher;
import app.settings.SurveyUtils;
import app.settings2.ColorTheme;
import app.settings2.StringKey;
import app.tabs.Executors2;
import mvp.BasePresenter;
import androidx.core.content.ContextCompat;
import app.survey.model.SurveyAnswers;
import app.survey.host.LoginMode;
import app.survey.host.SurveyController;
import ui.reporting.BaseFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public class SurveyThanksFragment extends BaseFragment implements ThanksView {
    public static final int DEFAULT_INDEX = 0;
    public ImageView thanksImage;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout pbiContainer;

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_survey_fragment_thanks_dialog;
    }

    @Override
    public final String getLocalizedString(int stringId) {
        // The second argument is derived from the same context by d_2.q; both are passed on to
        // LocaleUtils.
        return LocaleUtils.getLocalizedString(stringId, getContext(), d_2.q(getContext()), null);
    }

    @Override
    public final void setupViews(View view, Bundle savedInstanceState) {
        thanksImage = (ImageView) findViewOrNull(R.id.instabug_img_thanks);
        titleText = (TextView) findViewOrNull(R.id.txt_thanks_title);
        subtitleText = (TextView) findViewOrNull(R.id.txtSubTitle);

        // If any of these three views is missing, the method stops here, so no text, colors,
        // footer, animations or content description are applied.
        if (titleText == null || thanksImage == null || subtitleText == null)
            return;

        ImageView closeBtn = (ImageView) findViewOrNull(R.id.survey_partial_close_btn);
        if (closeBtn != null) {
            // The close button is shown only when accessibility is on; otherwise it is removed
            // from layout with GONE.
            if (AccessibilityHelper.isAccessibilityEnabled()) {
                closeBtn.setVisibility(View.VISIBLE);
                // Traversal order APIs exist from API 22 (LOLLIPOP_MR1), so older devices skip
                // this step.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    TraversalUtils.setTraversalOrder(closeBtn.getRootView().getId(), closeBtn);
                }
                ViewCompat.setImportantForAccessibility(closeBtn, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                closeBtn.setOnClickListener(new ListenerDispatcher(8, this));
            } else {
                closeBtn.setVisibility(View.GONE);
            }
        }

        // The title is read back through the presenter's weak view reference, so a collected view
        // leaves the title empty.
        BasePresenter titlePresenter = (ViewReference) progressController;
        if (titlePresenter != null && getSurvey() != null) {
            SurveyAnswers survey = getSurvey();
            ThanksView thanksView = (ThanksView) ((WeakReference) titlePresenter.viewReference).get();
            String title = "";
            if (thanksView != null && survey != null) {
                int type = survey.type;
                // Type 0 uses the custom title or keeps "" when it is null. Type 1 uses the title
                // as is, and a null there leaves the text unchanged. Type 2 uses StringKey custom
                // text, falling back to the localized store rating string. Any other type gets "".
                if (type != 0) {
                    if (type != 1) {
                        // store rating survey
                        if (type == 2) {
                            String storeRatingTitle = ((SurveyThanksFragment) thanksView)
                                    .getLocalizedString(R.string.instabug_store_rating_survey_thanks_title);
                            title = d_2.customTextOr(StringKey.SURVEYS_STORE_RATING_THANKS_TITLE, storeRatingTitle);
                        }
                    } else {
                        title = survey.getThanksTitle();
                    }
                } else {
                    String customTitle = survey.getThanksTitle();
                    if (customTitle != null) {
                        title = customTitle;
                    }
                }
            }
            if (title != null) {
                titleText.setText(title);
            }
        } else {
            // Fallback when there is no presenter or no survey argument.
            titleText.setText(R.string.instabug_custom_survey_thanks_title);
        }

        pbiContainer = (LinearLayout) findViewOrNull(R.id.instabug_pbi_container);


        SurveyUtils.ensureSettingsReady();

        BasePresenter subtitlePresenter = (ViewReference) progressController;
        // Same type choice as for the title, using the subtitle string keys and getters.
        if (subtitlePresenter != null && getSurvey() != null) {
            SurveyAnswers survey = getSurvey();
            ThanksView thanksView = (ThanksView) ((WeakReference) subtitlePresenter.viewReference).get();
            String subtitle = "";
            if (thanksView != null && survey != null) {
                int type = survey.type;
                if (type != 0) {
                    if (type != 1) {
                        // store rating survey
                        if (type == 2) {
                            String storeRatingSubtitle = ((SurveyThanksFragment) thanksView)
                                    .getLocalizedString(R.string.instabug_store_rating_survey_thanks_subtitle);
                            subtitle = d_2.customTextOr(StringKey.SURVEYS_STORE_RATING_THANKS_SUBTITLE, storeRatingSubtitle);
                        }
                    } else {
                        subtitle = survey.getThanksSubtitle();
                    }
                } else {
                    String customSubtitle = survey.getThanksSubtitle();
                    if (customSubtitle != null) {
                        subtitle = customSubtitle;
                    }
                }
            }
            if (subtitle != null) {
                subtitleText.setText(subtitle);
            }
        } else {
            subtitleText.setText(R.string.instabug_custom_survey_thanks_subtitle);
        }

        // With the light theme the title takes the color from d_2.v(); any other theme gets plain
        // white.
        titleText.setTextColor(d_2.A() == ColorTheme.InstabugColorThemeLight ?
                d_2.v() : ContextCompat.getColor(requireContext(), android.R.color.white));

        thanksImage.setColorFilter(d_2.v());
        // setting background
        if (getContext() != null) {
            Context context = getContext();
            // The backdrop is tinted before it is set as the background, so the image shows the
            // tinted version.
            Drawable backdropDrawable = ContextCompat.getDrawable(context, R.drawable.ibg_survey_ic_thanks_background);
            if (backdropDrawable != null) {
                Executors2.applyTint(backdropDrawable);
                thanksImage.setBackgroundDrawable(backdropDrawable);
            }
        }
        BasePresenter footerPresenter = progressController;
        if (footerPresenter != null) {
            // The footer is filled only when the view reference resolves to a live fragment with a
            // context and a pbiContainer.
            Reference viewRef = (WeakReference) ((ViewReference) footerPresenter).viewReference;
            if (viewRef != null) {
                ThanksView thanksView = (ThanksView) viewRef.get();
                if (thanksView != null) {
                    SurveyThanksFragment surveyThanksFragment = (SurveyThanksFragment) thanksView;
                    if (surveyThanksFragment.getContext() != null) {
                        LinearLayout linearLayout = surveyThanksFragment.pbiContainer;
                        if (linearLayout != null) {
                            d_2.updatePoweredByFooter(linearLayout);

                            // Both the dark and the light footer colors are passed; the choice
                            // between them happens inside that call.
                            d_2.tintPoweredByFooter(surveyThanksFragment.pbiContainer,
                                    R.color.pbi_footer_color_dark,
                                    R.color.pbi_footer_color_light);
                        }
                    }
                }
            }
        }

        if (getContext() != null) {
            // Two separate fly-in instances are loaded because each needs its own start offset:
            // 300 ms and 400 ms after the start, so the texts enter one after the other.
            Animation fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fade_in_scale);
            Animation slideAnimation1 = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
            Animation slideAnimation2 = AnimationUtils.loadAnimation(getContext(), R.anim.ib_srv_anim_fly_in);
            slideAnimation1.setStartOffset(300);
            slideAnimation2.setStartOffset(400);

            if (titleText != null) {
                // The animations are started through a global layout listener rather than
                // directly, which lets the views be laid out first.
                titleText.getViewTreeObserver().addOnGlobalLayoutListener(
                        new LayoutAnimationListener(this, fadeAnimation, slideAnimation1, slideAnimation2, 1));
            }
        }

        if (getActivity() != null) {
            BasePresenter activityPresenter = ((SurveyActivity) getActivity()).presenter;
            // A null activity presenter counts as PRIMARY mode, so the extra margin below is also
            // applied when there is no presenter.
            if ((activityPresenter != null ? ((SurveyController) activityPresenter).mode : LoginMode.PRIMARY) != null
                    && thanksImage != null) {
                BasePresenter currentPresenter = ((SurveyActivity) getActivity()).presenter;
                if ((currentPresenter != null ? ((SurveyController) currentPresenter).mode : LoginMode.PRIMARY) == LoginMode.PRIMARY) {
                    ViewGroup.MarginLayoutParams lp = (LinearLayout.LayoutParams) thanksImage.getLayoutParams();
                    // setMargins takes pixels, so this is a 16 px bottom gap under the image, not
                    // 16 dp.
                    lp.setMargins(0, 0, 0, 16);
                    thanksImage.setLayoutParams(lp);
                }
            }
        }

        if (AccessibilityHelper.isAccessibilityEnabled() && titleText != null && subtitleText != null) {
            // Joins title and subtitle into one spoken description. For example, title "Thanks"
            // and subtitle "Done" give "Thanks\nDone". A non-null title always adds "\n", so the
            // builder is non-empty even for empty text.
            StringBuilder stringBuilder = new StringBuilder();
            if (titleText.getText() != null) {
                stringBuilder.append(titleText.getText()).append("\n");
            }
            if (subtitleText.getText() != null) {
                stringBuilder.append(subtitleText.getText());
            }
            if (stringBuilder.length() > 0) {
                view.setContentDescription(stringBuilder);
            }
        }

    }


    /**
     * Returns the survey stored as a Serializable under "key_survey" in the arguments, or null
     * when the fragment has no arguments.
     */
    public final SurveyAnswers getSurvey() {

        if (getArguments() != null) {
            return (SurveyAnswers) getArguments().getSerializable("key_survey");
        }
        return null;
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A new presenter wrapping this fragment is made on each restore, after the base class has
        // restored its state; setupViews relies on it for the title, subtitle and footer.
        progressController = new ViewReference(this);
    }
}
