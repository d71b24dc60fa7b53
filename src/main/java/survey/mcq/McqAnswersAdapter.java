/*
 * Backs a multiple-choice list widget with the option strings of one survey question and tracks
 * which option is selected. The constructor picks the first selection by exact match against the
 * stored answer. bindView styles each row as selected or unselected and attaches click listeners
 * and an accessibility delegate. A click updates selectedPosition, refreshes the list and passes
 * the chosen text to the McqSurveyListener, so selectedPosition is the state shared by the
 * adapter, its click listeners and the hosting fragment.
 */
package survey.mcq;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.instabug.survey.R;

import java.util.ArrayList;

import app.settings2.ColorTheme;

import app.widgets.ViewUtils;

import app.tabs.AttrResolver;

import androidx.core.graphics.ColorUtils;

import androidx.core.view.ViewCompat;

import app.survey.model.SurveyQuestion;

public final class McqAnswersAdapter extends BaseAdapter {

    public static final int VIEW_TYPE_ANSWER = 0;
    public final LayoutInflater  inflater;
    public final SurveyQuestion question;
    /**
     * Index into question.options of the chosen answer, or -1 when none is chosen; the
     * constructor, the click listener and the fragment all write it.
     */
    public int selectedPosition = -1;
    public final McqSurveyListener listener;
    public final Activity activity;

    public McqAnswersAdapter(FragmentActivity context, SurveyQuestion question, McqSurveyListener listener) {
        activity = context;
        inflater = LayoutInflater.from(context);
        this.question = question;
        // Scans the options for the first one equal to the stored answer; e.g. options [Yes, No]
        // with answer No gives selectedPosition 1, while a null answer or no exact match leaves it
        // at -1.
        if (question.options != null) {
            for (int i = 0; i < question.options.size(); i++) {
                String answer = question.answer;
                if (answer != null && answer.equals(question.options.get(i))) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        this.listener = listener;
    }

    public final int getAnswerCount() {
        SurveyQuestion question = this.question;
        // Returns zero when the question or its option list is null, so getCount keeps the widget
        // empty instead of throwing.
        return question != null && question.options != null ? question.options.size() : 0;
    }

    @Override
    public final String getItem(int position) {
        // Position must lie within the option list; the literal text "null" comes back only when
        // the list itself is null.
        String item = "null";
        SurveyQuestion question = this.question;
        if (question.options != null) {
            item = (String) question.options.get(position);
        }
        return item;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getCount() {
        return this.getAnswerCount();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    public final View bindView(int position, View convertView, ViewGroup parent) {
        McqItemViewHolder viewHolder;
        View view = convertView;
        // A new row is inflated and its child views cached in a McqItemViewHolder tag only when
        // the widget offers no recycled view; a recycled view reuses the holder stored in its tag.
        if (view == null) {
            viewHolder = new McqItemViewHolder();
            view = inflater.inflate(R.layout.instabug_survey_mcq_item, null);
            viewHolder.itemLayout = view.findViewById(R.id.mcq_item);
            viewHolder.answerText = view.findViewById(R.id.survey_optional_answer_textview);
            viewHolder.selectorImage = view.findViewById(R.id.selector_img);
            view.setTag(viewHolder);
        } else {
            viewHolder = (McqItemViewHolder) view.getTag();
        }
        ArrayList choices = question.options;
        TextView answerText = viewHolder.answerText;
        if (choices != null && answerText != null) {
            answerText.setText((CharSequence) choices.get(position));
        }

        // Every style is set in both branches, because a recycled row may still carry the other
        // state from its previous position.
        final boolean selected = position == selectedPosition;
        if (selected) {
            LinearLayout itemLayout = viewHolder.itemLayout;
            // The selected background uses the same colour as the selector icon, with alpha 25 out
            // of 255 in the light-theme branch and 50 otherwise.
            if (com.bumptech.glide.d_2.A() == ColorTheme.InstabugColorThemeLight) {
                if (itemLayout != null) {
                    ViewUtils.setBackground(itemLayout, ColorUtils.setAlphaComponent(com.bumptech.glide.d_2.v(), 25));
                }
            } else if (itemLayout != null) {
                ViewUtils.setBackground(itemLayout, ColorUtils.setAlphaComponent(com.bumptech.glide.d_2.v(), 50));
            }
            if (answerText != null) {
                answerText.setTextColor(AttrResolver.resolveColor(R.attr.instabug_survey_mcq_text_color_selected, activity));
            }
            ImageView selectorImage = viewHolder.selectorImage;
            if (selectorImage != null) {
                selectorImage.setColorFilter(com.bumptech.glide.d_2.v());
                selectorImage.setImageResource(R.drawable.ibg_survey_ic_mcq_selected);
            }
        } else {
            LinearLayout itemLayout = viewHolder.itemLayout;
            if (itemLayout != null) {
                ViewUtils.setBackground(itemLayout, AttrResolver.resolveColor(R.attr.instabug_survey_mcq_unselected_bg, activity));
            }
            if (activity != null && answerText != null) {
                answerText.setTextColor(AttrResolver.resolveColor(R.attr.instabug_survey_mcq_text_color, activity));
            }
            ImageView selectorImage = viewHolder.selectorImage;
            if (selectorImage != null) {
                selectorImage.setColorFilter(AttrResolver.resolveColor(R.attr.instabug_survey_mcq_radio_icon_color, activity));
                selectorImage.setImageResource(R.drawable.ibg_survey_ic_mcq_unselected);
            }
        }
        // Click handling and accessibility are wired only when a listener exists and options are
        // present; each of the three views gets its own click listener bound to this position and
        // option text.
        if (listener != null && question.options != null) {
            if (viewHolder.itemLayout != null) {
                viewHolder.itemLayout.setOnClickListener(new McqItemClickListener(this, position, (String) question.options.get(position)));
                // The row layout gets the delegate that reads out position and selection state,
                // while the text and icon are hidden from accessibility so the row is announced
                // only once.
                ViewCompat.setAccessibilityDelegate(viewHolder.itemLayout, new McqItemAccessibilityDelegate(this, position, selected));
            }
            if (viewHolder.answerText != null) {
                viewHolder.answerText.setOnClickListener(new McqItemClickListener(this, position, (String) question.options.get(position)));
                ViewCompat.setImportantForAccessibility(viewHolder.answerText, View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            if (viewHolder.selectorImage != null) {
                viewHolder.selectorImage.setOnClickListener(new McqItemClickListener(this, position, (String) question.options.get(position)));
                ViewCompat.setImportantForAccessibility(viewHolder.selectorImage, View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
        return view;
    }

}
