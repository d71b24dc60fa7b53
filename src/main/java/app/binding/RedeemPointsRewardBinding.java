/*
 * Holds the views of three related reward layouts under shared field names, with a variant code
 * set by whichever constructor ran. Variants 0 and 1 have a ConstraintLayout root, and variant 2
 * has a custom reward item view as its root. getRoot picks the root's type from the code. Several
 * fields are typed View or Object because their contents differ between variants, and in variant 1
 * some of them hold nested bindings instead of views.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlarel.app.listItem.RedeemPointsRewardItem;
import androidx.viewbinding.ViewBinding;

public final class RedeemPointsRewardBinding implements ViewBinding {
    // Several layouts share this binding; variant tells which one it holds.
    public final int variant;
    public final ViewGroup root;
    public final View actionButton;
    /**
     * Holds a Button in variant 0, a nested ItemBinding in 1 and an ImageView in 2. dialogIcon and
     * dialogLayout likewise hold either a view or a nested binding, so check the type before
     * casting.
     */
    public final Object cancelButton;
    public final View descriptionEt;
    public final Object dialogIcon;
    public final Object dialogLayout;
    public final TextView dialogText;
    public final TextView pointsPrice;
    public final TextView termsQuote;
    public final View bottomView;

    /**
     * Variant 0. descriptionEt is an EditText only here; in variant 1 it is a ProgressBar and in
     * variant 2 a plain View.
     */
    public RedeemPointsRewardBinding(ConstraintLayout root, Button actionButton, Button cancelButton,
            EditText descriptionEt, ImageView dialogIcon, RelativeLayout dialogLayout, TextView dialogText,
            TextView pointsPrice, TextView termsQuote, TextView bottomView) {
        variant = 0;
        this.root = root;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.descriptionEt = descriptionEt;
        this.dialogIcon = dialogIcon;
        this.dialogLayout = dialogLayout;
        this.dialogText = dialogText;
        this.pointsPrice = pointsPrice;
        this.termsQuote = termsQuote;
        this.bottomView = bottomView;
    }

    @Override
    public final View getRoot() {
        ViewGroup root = this.root;
        int variant = this.variant;
        switch (variant) {
            case 0:
                {
                    ConstraintLayout layout;
                    switch (variant) {
                        case 0:
                            layout = (ConstraintLayout) root;
                            break;
                        default:
                            layout = (ConstraintLayout) root;
                            break;
                    }
                    return layout;
                }
            case 1:
                {
                    ConstraintLayout layout;
                    switch (variant) {
                        case 0:
                            layout = (ConstraintLayout) root;
                            break;
                        default:
                            layout = (ConstraintLayout) root;
                            break;
                    }
                    return layout;
                }
            default:
                return (RedeemPointsRewardItem) root;
        }
    }

    /**
     * Variant 1: cancelButton, dialogIcon and dialogLayout receive nested bindings rather than
     * views, and bottomView is a ConstraintLayout instead of a TextView.
     */
    public RedeemPointsRewardBinding(ConstraintLayout root, Button actionButton, ItemBinding cancelButton,
            ProgressBar descriptionEt, TextView dialogText, ListItemBinding2 dialogIcon,
            MultiLayoutBinding dialogLayout, TextView pointsPrice, ConstraintLayout bottomView,
            TextView termsQuote) {
        variant = 1;
        this.root = root;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.descriptionEt = descriptionEt;
        this.dialogText = dialogText;
        this.dialogIcon = dialogIcon;
        this.dialogLayout = dialogLayout;
        this.pointsPrice = pointsPrice;
        this.bottomView = bottomView;
        this.termsQuote = termsQuote;
    }

    /**
     * Variant 2: root is the reward item view, and actionButton and cancelButton are images rather
     * than buttons.
     */
    public RedeemPointsRewardBinding(RedeemPointsRewardItem root, TextView dialogText, ImageView dialogIcon,
            ImageView actionButton, ImageView cancelButton, View descriptionEt, TextView pointsPrice,
            LinearLayout dialogLayout, TextView termsQuote, TextView bottomView) {
        variant = 2;
        this.root = root;
        this.dialogText = dialogText;
        this.dialogIcon = dialogIcon;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.descriptionEt = descriptionEt;
        this.pointsPrice = pointsPrice;
        this.dialogLayout = dialogLayout;
        this.termsQuote = termsQuote;
        this.bottomView = bottomView;
    }
}
