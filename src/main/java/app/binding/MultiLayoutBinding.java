/*
 * Holds the child views of one of nine layouts in a single class. Each constructor stamps
 * variantId with a fixed number from 0 to 8 and puts its eight views into the same shared slots.
 * getRoot switches on that number to cast the right slot back to the layout's root type. The four
 * static factories either bind an existing view or inflate a layout, look up each required child
 * by id in a fixed order, and pass the results to the constructor whose parameter types match. A
 * missing child stops the chain and throws NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.good2go.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Slots are final and set once per constructor. Which widget sits in a slot depends on variantId,
 * so check the matching constructor before casting a field.
 */
public final class MultiLayoutBinding implements ViewBinding {
    public final View actionView;
    public final ViewGroup containerView;
    public final View footerView;
    public final View frameRoot;
    public final View headerView;
    /**
     * Typed Object rather than View so that variant 3 can store the ScreenBinding it receives
     * here; callers must cast to whatever their variant stores.
     */
    public final Object extraView;
    public final View subtitleView;
    public final TextView titleView;
    /**
     * Picks the branch taken in getRoot and getRootConstraintLayout. The value is fixed by which
     * constructor ran, for example 7 for the FrameLayout-rooted constructor below.
     */
    public final int variantId;

    /**
     * Variant 7: the FrameLayout root goes into frameRoot, which getRoot returns. The first
     * ConstraintLayout lands in containerView and the second in footerView.
     */
    public MultiLayoutBinding(FrameLayout frameLayout, Button button, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2) {
        this.variantId = 7;
        this.frameRoot = frameLayout;
        this.actionView = button;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.headerView = textView3;
        this.containerView = constraintLayout;
        this.extraView = appCompatImageView;
        this.footerView = constraintLayout2;
    }

    /**
     * Binds an already inflated view whose root must be a LinearLayout. id is reassigned before
     * each lookup, so the exception names the child that returned null. For example, if arrow is
     * found but dot is absent, id holds R.id.dot and the message ends with that id's full resource
     * name.
     */
    public static MultiLayoutBinding bindView(View view) {
        int id = R.id.arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.dot;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.locationIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.status;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.store_address;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // The root is cast only after five children were found, so a
                            // non-LinearLayout root fails here with ClassCastException rather than
                            // the missing-view exception. It is passed twice, filling both
                            // containerView and headerView.
                            LinearLayout linearLayout = (LinearLayout) view;
                            id = R.id.store_info;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                // Resolves to the variant 8 constructor: arrow goes to actionView,
                                // dot to titleView, locationIcon to footerView, status to
                                // subtitleView, store_address to frameRoot and store_info to
                                // extraView.
                                return new MultiLayoutBinding(linearLayout, imageView, textView, imageView2, textView2, textView3, linearLayout, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the package-qualified
        // name of the id held at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add getRoot() to its hierarchy.
     */
    public static MultiLayoutBinding inflateSimplePreview(LayoutInflater layoutInflater) {
        View viewInflate = layoutInflater.inflate(R.layout.dialog_simple_preview, null, false);
        int id = R.id.body;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
        if (textView != null) {
            id = R.id.btn_submit;
            Button button = (Button) ViewBindings.findChildViewById(viewInflate, id);
            if (button != null) {
                id = R.id.container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, id);
                if (linearLayout != null) {
                    id = R.id.dismiss;
                    Button button2 = (Button) ViewBindings.findChildViewById(viewInflate, id);
                    if (button2 != null) {
                        id = R.id.header;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                        if (textView2 != null) {
                            id = R.id.header_img;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, id);
                            if (imageView != null) {
                                id = R.id.rl_login_root;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, id);
                                if (relativeLayout != null) {
                                    // Matches the variant 1 constructor exactly: body goes to
                                    // titleView, btn_submit to footerView, container to frameRoot,
                                    // dismiss to headerView, header to subtitleView, header_img to
                                    // actionView and rl_login_root to extraView. The root must be
                                    // a ConstraintLayout or this cast throws.
                                    return new MultiLayoutBinding((ConstraintLayout) viewInflate, textView, button, linearLayout, button2, textView2, imageView, relativeLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    /**
     * Inflates the default map icon layout without a parent and requires all seven children,
     * including the two constraint Barriers.
     */
    public static MultiLayoutBinding inflateMapIcon(LayoutInflater layoutInflater) {
        View viewInflate = layoutInflater.inflate(R.layout.item_map_icon_default, null, false);
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(viewInflate, id);
        if (barrier != null) {
            id = R.id.barrier2;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(viewInflate, id);
            if (barrier2 != null) {
                id = R.id.favBadge;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, id);
                if (imageView != null) {
                    id = R.id.gasPrice;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                    if (textView != null) {
                        id = R.id.icon;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(viewInflate, id);
                        if (shapeableImageView != null) {
                            id = R.id.mainContainer;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, id);
                            if (linearLayout != null) {
                                id = R.id.overlay;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, id);
                                if (imageView2 != null) {
                                    // Resolves to variant 5: barrier goes to footerView, barrier2
                                    // to frameRoot, favBadge to actionView, gasPrice to titleView,
                                    // icon to headerView, mainContainer to subtitleView and
                                    // overlay to extraView.
                                    return new MultiLayoutBinding((ConstraintLayout) viewInflate, barrier, barrier2, imageView, textView, shapeableImageView, linearLayout, imageView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    /**
     * Inflates against the given LinearLayout so the root gets layout params suited to it, but
     * attachToRoot is false, so the caller still has to add the view.
     */
    public static MultiLayoutBinding inflateModalItem(LayoutInflater layoutInflater, LinearLayout linearLayout) {
        View viewInflate = layoutInflater.inflate(R.layout.item_modal_text_item, linearLayout, false);
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // before any id check runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        int id = R.id.icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, id);
        if (appCompatImageView != null) {
            id = R.id.label;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, id);
            if (textView != null) {
                id = R.id.rightContainer;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, id);
                if (linearLayout2 != null) {
                    id = R.id.right_subject;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                    if (textView2 != null) {
                        id = R.id.right_text;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                        if (textView3 != null) {
                            id = R.id.subject;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, id);
                            if (textView4 != null) {
                                // Resolves to variant 6 with the root in both containerView and
                                // footerView. icon goes to actionView, label to titleView,
                                // rightContainer to frameRoot, right_subject to subtitleView,
                                // right_text to headerView and subject to extraView.
                                return new MultiLayoutBinding(constraintLayout, constraintLayout, appCompatImageView, textView, linearLayout2, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Variants 0, 1, 3, 5 and 6 share the ConstraintLayout path. Variants 2 and 4 cast
        // containerView to ScrollView and RelativeLayout, 7 returns frameRoot, and the default,
        // reached here only by 8, casts containerView to LinearLayout.
        switch (this.variantId) {
            case 0:
                return getRootConstraintLayout();
            case 1:
                return getRootConstraintLayout();
            case 2:
                return (ScrollView) this.containerView;
            case 3:
                return getRootConstraintLayout();
            case 4:
                return (RelativeLayout) this.containerView;
            case 5:
                return getRootConstraintLayout();
            case 6:
                return getRootConstraintLayout();
            case 7:
                return (FrameLayout) this.frameRoot;
            default:
                return (LinearLayout) this.containerView;
        }
    }

    /**
     * Every branch casts containerView. This works for variants whose containerView holds a
     * ConstraintLayout (0, 1, 3, 5, 6 and 7) and throws ClassCastException for 2, 4 and 8.
     */
    public final ConstraintLayout getRootConstraintLayout() {
        switch (this.variantId) {
            case 0:
                return (ConstraintLayout) this.containerView;
            case 1:
                return (ConstraintLayout) this.containerView;
            case 3:
                return (ConstraintLayout) this.containerView;
            case 5:
                return (ConstraintLayout) this.containerView;
            default:
                return (ConstraintLayout) this.containerView;
        }
    }

    /**
     * Variant 8, built by bindView; the root is the LinearLayout in containerView.
     */
    public MultiLayoutBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3, LinearLayout linearLayout2, TextView textView4) {
        this.variantId = 8;
        this.containerView = linearLayout;
        this.actionView = imageView;
        this.titleView = textView;
        this.footerView = imageView2;
        this.subtitleView = textView2;
        this.frameRoot = textView3;
        this.headerView = linearLayout2;
        this.extraView = textView4;
    }

    /**
     * Variant 4: the outer RelativeLayout is the root, a second RelativeLayout goes into
     * headerView and the WebView goes into extraView.
     */
    public MultiLayoutBinding(RelativeLayout relativeLayout, ProgressBar progressBar, TextView textView, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout2, ImageView imageView3, WebView webView) {
        this.variantId = 4;
        this.containerView = relativeLayout;
        this.footerView = progressBar;
        this.titleView = textView;
        this.actionView = imageView;
        this.frameRoot = imageView2;
        this.headerView = relativeLayout2;
        this.subtitleView = imageView3;
        this.extraView = webView;
    }

    /**
     * Variant 2: the ScrollView in containerView is the root that getRoot returns.
     */
    public MultiLayoutBinding(ScrollView scrollView, ImageView imageView, FrameLayout frameLayout, Button button, TextView textView, Button button2, TextView textView2, TextView textView3) {
        this.variantId = 2;
        this.containerView = scrollView;
        this.actionView = imageView;
        this.frameRoot = frameLayout;
        this.footerView = button;
        this.titleView = textView;
        this.headerView = button2;
        this.subtitleView = textView2;
        this.extraView = textView3;
    }

    /**
     * Variant 1, built by inflateSimplePreview; the root is the ConstraintLayout in containerView.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout, TextView textView, Button button, LinearLayout linearLayout, Button button2, TextView textView2, ImageView imageView, RelativeLayout relativeLayout) {
        this.variantId = 1;
        this.containerView = constraintLayout;
        this.titleView = textView;
        this.footerView = button;
        this.frameRoot = linearLayout;
        this.headerView = button2;
        this.subtitleView = textView2;
        this.actionView = imageView;
        this.extraView = relativeLayout;
    }

    /**
     * Variant 3: ConstraintLayout root, with the CardView in headerView and the ScreenBinding in
     * extraView.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout, TextView textView, Button button, CardView cardView, FrameLayout frameLayout, ImageView imageView, TextView textView2, ScreenBinding screenBinding) {
        this.variantId = 3;
        this.containerView = constraintLayout;
        this.titleView = textView;
        this.footerView = button;
        this.headerView = cardView;
        this.frameRoot = frameLayout;
        this.actionView = imageView;
        this.subtitleView = textView2;
        this.extraView = screenBinding;
    }

    /**
     * Variant 5, built by inflateMapIcon. The Barriers are stored in footerView and frameRoot,
     * which are typed View.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout, Barrier barrier, Barrier barrier2, ImageView imageView, TextView textView, ShapeableImageView shapeableImageView, LinearLayout linearLayout, ImageView imageView2) {
        this.variantId = 5;
        this.containerView = constraintLayout;
        this.footerView = barrier;
        this.frameRoot = barrier2;
        this.actionView = imageView;
        this.titleView = textView;
        this.headerView = shapeableImageView;
        this.subtitleView = linearLayout;
        this.extraView = imageView2;
    }

    /**
     * Variant 0: ConstraintLayout root, with a nested ConstraintLayout in footerView, a
     * FragmentContainerView in headerView and the Toolbar in extraView. Its first three parameter
     * types match variant 6; the fourth (FrameLayout versus TextView) decides which overload a
     * call picks.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, FrameLayout frameLayout, FragmentContainerView fragmentContainerView, TextView textView, TextView textView2, Toolbar toolbar) {
        this.variantId = 0;
        this.containerView = constraintLayout;
        this.footerView = constraintLayout2;
        this.actionView = imageView;
        this.frameRoot = frameLayout;
        this.headerView = fragmentContainerView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.extraView = toolbar;
    }

    /**
     * Variant 6, built by inflateModalItem.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4) {
        this.variantId = 6;
        this.containerView = constraintLayout;
        this.footerView = constraintLayout2;
        this.actionView = appCompatImageView;
        this.titleView = textView;
        this.frameRoot = linearLayout;
        this.subtitleView = textView2;
        this.headerView = textView3;
        this.extraView = textView4;
    }
}
