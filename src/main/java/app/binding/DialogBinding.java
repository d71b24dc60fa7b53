/*
 * Holds direct references to the widgets of a dialog-style layout and reports its ConstraintLayout
 * root through getRoot. Two constructors fill the same final fields from two differently shaped
 * layouts, so several fields have a loose type (View or Object) that is wide enough for both. No
 * field records which constructor built an instance, so code that reads a loosely typed field must
 * check its runtime type before casting.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import androidx.viewbinding.ViewBinding;

public final class DialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backgroundImage;
    public final RelativeLayout errorLayout;
    public final Button npButton;
    public final Button plusButton;
    public final ImageView headerImage;
    /**
     * Holds a CardView from the first constructor or a nested StatusCardBinding from the second,
     * which is why the field is typed Object; casting it to CardView throws ClassCastException on
     * the second shape.
     */
    public final Object statusCard;
    public final View warningCard;
    public final ConstraintLayout gpsLayout;
    public final LinearLayout menuTitleLayout;
    public final View okButton;
    public final TextView otpTitle;
    /**
     * Holds an animation view in the first shape and a TextView in the second, so only View
     * methods can be used without a type check.
     */
    public final View progressBar;
    /**
     * Holds a Guideline or a nested ModalTimerBinding, depending on the constructor; test with
     * instanceof before casting.
     */
    public final Object propertiesBottomGuideline;
    public final View ratingStar;
    public final View shadowView;
    public final TextView txtDescription;
    public final TextView txtErrorTitle;
    public final TextView txtFooter;
    public final TextView txtHfTitle;
    public final TextView txtItemTitle;
    public final TextView txtStatus;
    public final TextView txtStatusDetail;

    /**
     * Builds the shape whose status and warning areas are CardViews and whose progress indicator
     * is an animation view. Every argument is stored as given, with no null check, so whatever
     * created the views must make sure each one exists.
     */
    public DialogBinding(ConstraintLayout rootView, ImageView backgroundImage, RelativeLayout errorLayout,
            Button npButton, Button plusButton, ImageView headerImage, CardView statusCard, CardView warningCard,
            ConstraintLayout gpsLayout, LinearLayout menuTitleLayout, Button okButton, TextView otpTitle,
            LottieAnimationView progressBar, Guideline propertiesBottomGuideline, ImageView ratingStar,
            RelativeLayout shadowView, TextView txtDescription, TextView txtErrorTitle, TextView txtFooter,
            TextView txtHfTitle, TextView txtItemTitle, TextView txtStatus, TextView txtStatusDetail) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.errorLayout = errorLayout;
        this.npButton = npButton;
        this.plusButton = plusButton;
        this.headerImage = headerImage;
        this.statusCard = statusCard;
        this.warningCard = warningCard;
        this.gpsLayout = gpsLayout;
        this.menuTitleLayout = menuTitleLayout;
        this.okButton = okButton;
        this.otpTitle = otpTitle;
        this.progressBar = progressBar;
        this.propertiesBottomGuideline = propertiesBottomGuideline;
        this.ratingStar = ratingStar;
        this.shadowView = shadowView;
        this.txtDescription = txtDescription;
        this.txtErrorTitle = txtErrorTitle;
        this.txtFooter = txtFooter;
        this.txtHfTitle = txtHfTitle;
        this.txtItemTitle = txtItemTitle;
        this.txtStatus = txtStatus;
        this.txtStatusDetail = txtStatusDetail;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Builds the second shape. Here statusCard and propertiesBottomGuideline hold nested bindings
     * rather than views, okButton and ratingStar are ConstraintLayouts, and shadowView is a
     * circular progress bar. The parameter order differs from the first constructor, so each
     * argument must be matched by parameter name, not by field order.
     */
    public DialogBinding(ConstraintLayout rootView, RelativeLayout errorLayout, Button npButton, Button plusButton,
            ConstraintLayout gpsLayout, ConstraintLayout ratingStar, CircularProgressBar shadowView,
            TextView otpTitle, ImageView backgroundImage, ImageView headerImage, LinearLayout menuTitleLayout,
            ConstraintLayout okButton, TextView txtDescription, StatusCardBinding statusCard,
            TextView txtErrorTitle, TextView txtFooter, TextView txtHfTitle, TextView txtItemTitle,
            TextView txtStatus, TextView txtStatusDetail, TextView warningCard, TextView progressBar,
            ModalTimerBinding propertiesBottomGuideline) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.npButton = npButton;
        this.plusButton = plusButton;
        this.gpsLayout = gpsLayout;
        this.ratingStar = ratingStar;
        this.shadowView = shadowView;
        this.otpTitle = otpTitle;
        this.backgroundImage = backgroundImage;
        this.headerImage = headerImage;
        this.menuTitleLayout = menuTitleLayout;
        this.okButton = okButton;
        this.txtDescription = txtDescription;
        this.statusCard = statusCard;
        this.txtErrorTitle = txtErrorTitle;
        this.txtFooter = txtFooter;
        this.txtHfTitle = txtHfTitle;
        this.txtItemTitle = txtItemTitle;
        this.txtStatus = txtStatus;
        this.txtStatusDetail = txtStatusDetail;
        this.warningCard = warningCard;
        this.progressBar = progressBar;
        this.propertiesBottomGuideline = propertiesBottomGuideline;
    }
}
