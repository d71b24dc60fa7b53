/*
 * Holds fifteen view references for four unrelated layouts in one class. variant records which
 * constructor filled them, and so which widget type sits behind each View-typed field. Three
 * static factories each look up a fixed list of child ids in order and call one constructor: bind
 * builds variant 0 from an existing ConstraintLayout root, bindToolbar builds variant 3 from a
 * Toolbar, and inflate builds variant 2 from fragment_loyalty_login. In each factory, the first
 * child that cannot be found stops the lookups and raises a NullPointerException naming that id.
 * getRoot and getConstraintRoot then read variant to decide how rootView is cast.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.good2go.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ScreenBinding implements androidx.viewbinding.ViewBinding {
    // Which layout this binding was built for; 3 is the toolbar, the others have a ConstraintLayout root.
    public final int variant;

    /**
     * A Toolbar for variant 3 and a ConstraintLayout for variants 0, 1 and 2; getRoot and
     * getConstraintRoot cast it according to variant.
     */
    @NonNull
    public final ViewGroup rootView;

    /**
     * Always a LinearLayout, as each constructor's parameter type requires: storeInfoContainer
     * from bind, titleContainer from bindToolbar and advancedWebLogin from inflate.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Field names do not describe the views in every variant: this is a Button in variants 1 and
     * 2, a ConstraintLayout in variant 0 and the ImageView with id iv_back in variant 3, so check
     * variant before casting this or any other View-typed field.
     */
    @NonNull
    public final View primaryButton;

    @NonNull
    public final View secondaryButton;

    @NonNull
    public final View input;

    @NonNull
    public final View inputField;

    /**
     * A TextView in every variant, but it holds btn_skip in variant 3 and tv_dist in variant 0,
     * not a heading.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final View badge;

    @NonNull
    public final View hint;

    @NonNull
    public final View inputLayout;

    @NonNull
    public final View inputLayoutAlt;

    /**
     * Holds a NestedScrollView in variant 0, an AutoCompleteTextView in variant 1, a TextView in
     * variant 2 and an ImageView in variant 3.
     */
    @NonNull
    public final View detailText;

    @NonNull
    public final View footerView;

    @NonNull
    public final View footerContainer;

    /**
     * Variant 2 constructor, used by inflate; the positional order of its fifteen parameters must
     * match that call exactly, because many share a type and a swap would still compile.
     */
    public ScreenBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull Button button,
            @NonNull Button button7,
            @NonNull TextInputEditText textInputEditText,
            @NonNull TextInputEditText textInputEditText5,
            @NonNull TextView textView,
            @NonNull TextView textView5,
            @NonNull TextView textView6,
            @NonNull TextView textView6b,
            @NonNull TextInputLayout textInputLayout1,
            @NonNull TextInputLayout textInputLayout3,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull LinearLayout linearLayout2) {
        this.variant = 2;
        this.rootView = constraintLayout;
        this.container = linearLayout;
        this.primaryButton = button;
        this.secondaryButton = button7;
        this.input = textInputEditText;
        this.inputField = textInputEditText5;
        this.title = textView;
        this.subtitle = textView5;
        this.badge = textView6;
        this.hint = textView6b;
        this.inputLayout = textInputLayout1;
        this.inputLayoutAlt = textInputLayout3;
        this.detailText = textView3;
        this.footerView = textView4;
        this.footerContainer = linearLayout2;
    }

    /**
     * Variant 1 constructor: the three AutoCompleteTextViews go to inputField, detailText and
     * footerContainer, a ProgressBar to badge and a FrameLayout to hint, so those fields need the
     * matching casts in this variant.
     */
    public ScreenBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView,
            @NonNull Button button,
            @NonNull CardView cardView,
            @NonNull AutoCompleteTextView autoCompleteTextView,
            @NonNull Button button2,
            @NonNull TextView textView2,
            @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayout3,
            @NonNull AutoCompleteTextView autoCompleteTextView2,
            @NonNull ProgressBar progressBar,
            @NonNull FrameLayout frameLayout,
            @NonNull RelativeLayout relativeLayout,
            @NonNull AutoCompleteTextView autoCompleteTextView3) {
        this.variant = 1;
        this.rootView = constraintLayout;
        this.title = textView;
        this.primaryButton = button;
        this.secondaryButton = cardView;
        this.inputField = autoCompleteTextView;
        this.inputLayout = button2;
        this.subtitle = textView2;
        this.input = imageView;
        this.container = linearLayout2;
        this.inputLayoutAlt = linearLayout3;
        this.detailText = autoCompleteTextView2;
        this.badge = progressBar;
        this.hint = frameLayout;
        this.footerView = relativeLayout;
        this.footerContainer = autoCompleteTextView3;
    }

    /**
     * Variant 0 constructor, used by bind; the Guideline lands in inputLayoutAlt and the
     * NestedScrollView in detailText.
     */
    public ScreenBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView3,
            @NonNull Guideline guideline,
            @NonNull ConstraintLayout constraintLayout3,
            @NonNull ImageView imageView6,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull View view,
            @NonNull View view2) {
        this.variant = 0;
        this.rootView = constraintLayout;
        this.primaryButton = constraintLayout2;
        this.input = imageView;
        this.inputField = imageView3;
        this.inputLayoutAlt = guideline;
        this.secondaryButton = constraintLayout3;
        this.inputLayout = imageView6;
        this.detailText = nestedScrollView;
        this.container = linearLayout;
        this.title = textView;
        this.subtitle = textView2;
        this.badge = textView3;
        this.hint = textView4;
        this.footerView = view;
        this.footerContainer = view2;
    }

    /**
     * Variant 3 constructor, used by bindToolbar; its first argument is the Toolbar itself, which
     * becomes rootView and is what getRoot returns.
     */
    public ScreenBinding(
            @NonNull androidx.appcompat.widget.Toolbar RTToolbar,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView4,
            @NonNull ImageView imageView5,
            @NonNull TextView textView4,
            @NonNull ImageView imageView6,
            @NonNull RelativeLayout relativeLayout,
            @NonNull TextView textView5,
            @NonNull ImageView imageView7,
            @NonNull TextView textView6,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView textView7) {
        this.variant = 3;
        this.rootView = RTToolbar;
        this.title = textView;
        this.subtitle = textView2;
        this.badge = textView3;
        this.input = imageView;
        this.inputField = imageView4;
        this.inputLayout = imageView5;
        this.hint = textView4;
        this.primaryButton = imageView6;
        this.secondaryButton = relativeLayout;
        this.inputLayoutAlt = textView5;
        this.detailText = imageView7;
        this.footerView = textView6;
        this.container = linearLayout;
        this.footerContainer = textView7;
    }

    /**
     * Every variant takes the same cast, so this may be called only for variants 0 to 2; for
     * variant 3, rootView is an androidx Toolbar and the cast throws ClassCastException.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 2:
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Expects view to be the already inflated ConstraintLayout root of the store layout; it
     * inflates nothing and casts view when building the binding.
     */
    @NonNull
    public static ScreenBinding bind(@NonNull View view) {
        // id is updated before each lookup so that, on the first null result, it still holds the
        // failing id for the message after the nested checks.
        int id = R.id.constraintLayout3;
        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.fab_call;
            ImageView fabCall = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (fabCall != null) {
                id = R.id.fab_navigate;
                ImageView fabNavigate = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (fabNavigate != null) {
                    id = R.id.guideline;
                    Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (guideline != null) {
                        id = R.id.linearLayout3;
                        // The view with id linearLayout3 must be a ConstraintLayout, as both this
                        // cast and the constructor parameter require.
                        ConstraintLayout linearLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.logo;
                            ImageView logo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (logo != null) {
                                id = R.id.nestedScroller2;
                                NestedScrollView nestedScroller = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (nestedScroller != null) {
                                    id = R.id.storeInfoContainer;
                                    LinearLayout storeInfoContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (storeInfoContainer != null) {
                                        id = R.id.tv_dist;
                                        TextView tvDist = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (tvDist != null) {
                                            id = R.id.tv_phone;
                                            TextView tvPhone = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (tvPhone != null) {
                                                id = R.id.txt_businessLocation;
                                                TextView txtBusinessLocation = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (txtBusinessLocation != null) {
                                                    id = R.id.txt_businessName;
                                                    TextView txtBusinessName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (txtBusinessName != null) {
                                                        id = R.id.view;
                                                        View view1 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (view1 != null) {
                                                            id = R.id.view3;
                                                            View view3 = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (view3 != null) {
                                                                // Argument trace into variant 0: constraintLayout3
                                                                // becomes primaryButton, fab_call input,
                                                                // fab_navigate inputField, linearLayout3
                                                                // secondaryButton, logo inputLayout, tv_dist title,
                                                                // tv_phone subtitle, txt_businessLocation badge and
                                                                // txt_businessName hint, and view and view3 fill
                                                                // footerView and footerContainer.
                                                                return new ScreenBinding((ConstraintLayout) view, constraintLayout, fabCall, fabNavigate, guideline, linearLayout, logo, nestedScroller, storeInfoContainer, tvDist, tvPhone, txtBusinessLocation, txtBusinessName, view1, view3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any failed lookup; for example, if tv_phone is absent, the lookups stop
        // there and the message gives the full resource name of R.id.tv_phone.
        @NonNull String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Expects view to be an androidx Toolbar whose children include all fourteen ids looked up
     * below; the Toolbar becomes rootView of variant 3.
     */
    @NonNull
    public static ScreenBinding bindToolbar(@NonNull View view) {
        int id = R.id.btn_skip;
        TextView btnSkip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (btnSkip != null) {
            id = R.id.deleteAll;
            TextView deleteAll = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (deleteAll != null) {
                id = R.id.filter_applied;
                TextView  filterApplied = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (filterApplied != null) {
                    id = R.id.filter_empty;
                    ImageView filterEmpty = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (filterEmpty != null) {
                        id = R.id.full_width_img;
                        ImageView fullWidthImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (fullWidthImg != null) {
                            id = R.id.inbox_empty;
                            ImageView inboxEmpty = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (inboxEmpty != null) {
                                id = R.id.inbox_filled;
                                // The view with id inbox_filled is read as a TextView and ends up
                                // in the hint field.
                                TextView inbox = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (inbox != null) {
                                    id = R.id.iv_back;
                                    ImageView ivBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (ivBack != null) {
                                        id = R.id.navFilter;
                                        RelativeLayout navFilter = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (navFilter != null) {
                                            id = R.id.quitSignup;
                                            TextView quitSignup = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (quitSignup != null) {
                                                id = R.id.share;
                                                ImageView share = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (share != null) {
                                                    id = R.id.subtitle;
                                                    TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (subtitle != null) {
                                                        id = R.id.titleContainer;
                                                        LinearLayout titleContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (titleContainer != null) {
                                                            id = R.id.tvTitle;
                                                            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (tvTitle != null) {
                                                                // Argument trace into variant 3: btn_skip becomes
                                                                // title, deleteAll subtitle, filter_applied badge,
                                                                // filter_empty input, full_width_img inputField,
                                                                // inbox_empty inputLayout, iv_back primaryButton,
                                                                // navFilter secondaryButton, quitSignup
                                                                // inputLayoutAlt, share detailText, subtitle
                                                                // footerView, titleContainer container and tvTitle
                                                                // footerContainer, so the view with id subtitle is
                                                                // not the subtitle field.
                                                                return new ScreenBinding((androidx.appcompat.widget.Toolbar) view, btnSkip, deleteAll, filterApplied, filterEmpty,
                                                                        fullWidthImg, inboxEmpty, inbox, ivBack, navFilter,
                                                                        quitSignup, share, subtitle, titleContainer, tvTitle);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as bind: id names the first child that could not be found.
        @NonNull String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates R.layout.fragment_loyalty_login (the loyalty card login) and builds variant 2 from
     * it; the views are looked up in the order of the variant 2 constructor.
     */
    @NonNull
    public static ScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and then added by hand when attachToParent is true, so parent
        // must be non-null in that case or addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.fragment_loyalty_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id;
        // The labelled block replaces nested ifs: each failed lookup breaks out to the throw with
        // id still set to the view just searched for, and the return is reached only when all
        // fourteen lookups succeed.
        missingId: {
            id = R.id.advancedWebLogin;
            LinearLayout advancedWebLogin = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (advancedWebLogin == null) break missingId;
            id = R.id.btnAdvancedWebLogin;
            Button btnAdvancedWebLogin = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (btnAdvancedWebLogin == null) break missingId;
            id = R.id.btnLogin;
            Button btnLogin = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (btnLogin == null) break missingId;
            id = R.id.etLoginPin;
            TextInputEditText etLoginPin = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (etLoginPin == null) break missingId;
            id = R.id.etLoyaltyCard;
            TextInputEditText etLoyaltyCard = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (etLoyaltyCard == null) break missingId;
            id = R.id.forgotPass;
            TextView forgotPass = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (forgotPass == null) break missingId;
            id = R.id.forgotPass2;
            TextView forgotPass2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (forgotPass2 == null) break missingId;
            id = R.id.loginBody;
            TextView loginBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (loginBody == null) break missingId;
            id = R.id.loginBody2;
            TextView loginBody2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (loginBody2 == null) break missingId;
            id = R.id.loginCardLayout;
            TextInputLayout loginCardLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (loginCardLayout == null) break missingId;
            id = R.id.loginPinLayout;
            TextInputLayout loginPinLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (loginPinLayout == null) break missingId;
            id = R.id.loginSubject;
            TextView loginSubject = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (loginSubject == null) break missingId;
            id = R.id.loginSubject2;
            TextView loginSubject2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (loginSubject2 == null) break missingId;
            id = R.id.standardLogin;
            LinearLayout standardLogin = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (standardLogin == null) break missingId;
            // Argument trace into variant 2: btnAdvancedWebLogin becomes primaryButton, btnLogin
            // secondaryButton, etLoginPin input, etLoyaltyCard inputField, forgotPass title,
            // forgotPass2 subtitle, loginBody badge, loginBody2 hint, loginCardLayout inputLayout,
            // loginPinLayout inputLayoutAlt, loginSubject detailText, loginSubject2 footerView and
            // standardLogin footerContainer.
            return new ScreenBinding((ConstraintLayout) view, advancedWebLogin, btnAdvancedWebLogin, btnLogin, etLoginPin,
                    etLoyaltyCard, forgotPass, forgotPass2, loginBody, loginBody2, loginCardLayout, loginPinLayout,
                    loginSubject, loginSubject2, standardLogin);
        }
        // A null lookup leaves the block with id unchanged, so the message names that view's
        // resource, for example R.id.btnLogin when the login button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * @return The root view.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Variants 0, 1 and 2 go through getConstraintRoot; any other value, which only the
        // variant 3 constructor sets, returns rootView as a Toolbar.
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return getConstraintRoot();
            default:
                return (androidx.appcompat.widget.Toolbar) rootView;
        }
    }

}
