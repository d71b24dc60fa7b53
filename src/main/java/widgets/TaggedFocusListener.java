package widgets;

import android.view.View;

import app.core4.CoreUtils;
import app.featurerequest.ui.NewFeatureFragment;
import app.store.SdkSettings;
import app.tabs.AttrResolver;

import com.instabug.featuresrequest.R;

/**
 * Focus listener chosen by kind. Kind 1 is the new-feature form's name field: it has no error
 * state, so focus only thickens its underline to 2dp in the SDK's primary colour, and blur
 * restores 1dp in the theme's underline colour.
 */
public final class TaggedFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public TaggedFocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1:
            default: {
                NewFeatureFragment fragment = (NewFeatureFragment) target;
                View underline = fragment.nameUnderline;
                if (fragment.getContext() == null || underline == null) {
                    return;
                }
                if (hasFocus) {
                    underline.getLayoutParams().height = CoreUtils.dpToPx(2f, fragment.getContext());
                    underline.setBackgroundColor(SdkSettings.getInstance().primaryColor);
                } else {
                    underline.getLayoutParams().height = CoreUtils.dpToPx(1f, fragment.getContext());
                    underline.setBackgroundColor(AttrResolver.getColor(fragment.getContext(),
                            R.attr.ib_fr_add_comment_edit_text_underline_color));
                }
                underline.requestLayout();
                fragment.nameUnderline = underline;
                return;
            }
        }
    }
}
