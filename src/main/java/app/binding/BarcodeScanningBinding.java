/*
 * Holds ten view references for four different screen layouts in one class. The int variant
 * records which constructor filled them, and so which widget type each View-typed field really
 * holds. Only inflate builds an instance from a layout: it inflates fragment_barcode_scanning,
 * looks up nine children by id in a fixed order and passes them to the variant 2 constructor. The
 * first id that cannot be found ends the lookups and is reported in a NullPointerException.
 * getRoot then uses variant to choose between rootLayout and the FrameLayout held in frameRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.good2go.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class BarcodeScanningBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Filled by every constructor, variant 3 included, but getRoot returns frameRoot instead of
     * this for variant 3.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the FrameLayout root only in variant 3; it is an ImageView in variants 0 and 2 (the
     * view with id icon in variant 2) and a Button in variant 1, so a cast is valid only for the
     * type that variant stored.
     */
    @NonNull
    public final View frameRoot;

    @NonNull
    public final View contentContainer;

    @NonNull
    public final View iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View progressView;

    @NonNull
    public final TextView subtitleView;

    /**
     * In variant 2 this is the CameraX PreviewView with id viewFinder; the other variants put an
     * image view, a plain View or a RelativeLayout here.
     */
    @NonNull
    public final View previewView;

    @NonNull
    public final View actionView;

    @NonNull
    public final TextView infoView;

    /**
     * Variant 3 constructor: the FrameLayout becomes frameRoot and is what getRoot returns, while
     * the ConstraintLayout argument still fills rootLayout.
     */
    public BarcodeScanningBinding(
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView,
            @NonNull CircularProgressBar circularProgressBar,
            @NonNull TextView textView2,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4) {
        this.variant = 3;
        this.frameRoot = frameLayout;
        this.contentContainer = linearLayout;
        this.iconView = appCompatImageView;
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.progressView = circularProgressBar;
        this.subtitleView = textView2;
        this.previewView = appCompatImageView2;
        this.actionView = textView3;
        this.infoView = textView4;
    }

    public BarcodeScanningBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView4,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView5,
            @NonNull View view,
            @NonNull View view2) {
        this.variant = 0;
        this.rootLayout = constraintLayout;
        this.frameRoot = imageView;
        this.contentContainer = imageView3;
        this.iconView = imageView4;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.actionView = textView3;
        this.infoView = textView5;
        this.progressView = view;
        this.previewView = view2;
    }

    /**
     * Variant 1 constructor: the TextInputLayout goes to actionView and the TextInputEditText to
     * infoView, so both must be cast before text-field calls.
     */
    public BarcodeScanningBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull Button button,
            @NonNull CardView cardView,
            @NonNull Button button2,
            @NonNull TextInputLayout textInputLayout,
            @NonNull TextInputEditText textInputEditText,
            @NonNull LinearLayout linearLayout,
            @NonNull RelativeLayout relativeLayout,
            @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.variant = 1;
        this.rootLayout = constraintLayout;
        this.frameRoot = button;
        this.contentContainer = cardView;
        this.iconView = button2;
        this.actionView = textInputLayout;
        this.infoView = textInputEditText;
        this.progressView = linearLayout;
        this.previewView = relativeLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * Variant 2 constructor, used by inflate; the argument order there must match this list
     * exactly, because several parameters share a type and a swap would still compile.
     */
    public BarcodeScanningBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView,
            @NonNull LinearLayout linearLayout,
            @NonNull Button button,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull PreviewView previewView) {
        this.variant = 2;
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.iconView = linearLayout;
        this.progressView = button;
        this.frameRoot = imageView;
        this.contentContainer = imageView2;
        this.subtitleView = textView2;
        this.actionView = textView3;
        this.infoView = textView4;
        this.previewView = previewView;
    }

    /**
     * Every variant, 3 included, returns rootLayout, since the switch has only the default path.
     */
    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
            default:
                return rootLayout;
        }
    }

    @NonNull
    public static BarcodeScanningBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Inflated with attachToParent false, so parent only supplies layout parameters and the
        // caller must add the returned root itself.
        View root = inflater.inflate(R.layout.fragment_barcode_scanning, parent, false);
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed and the message below can name it.
        int id = R.id.actionButton;
        TextView actionButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (actionButton != null) {
            id = R.id.boxContainer;
            LinearLayout boxContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (boxContainer != null) {
                id = R.id.dismiss;
                Button dismiss = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (dismiss != null) {
                    id = R.id.icon;
                    ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (icon != null) {
                        id = R.id.imageView;
                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (imageView != null) {
                            id = R.id.infoSubtitle;
                            TextView infoSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (infoSubtitle != null) {
                                id = R.id.infoTitle;
                                TextView infoTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (infoTitle != null) {
                                    id = R.id.title;
                                    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                    if (title != null) {
                                        id = R.id.viewFinder;
                                        PreviewView viewFinder = (PreviewView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                        if (viewFinder != null) {
                                            // The root must be a ConstraintLayout or the cast
                                            // throws. Argument trace: actionButton becomes
                                            // titleView, boxContainer iconView, dismiss
                                            // progressView, icon frameRoot, imageView
                                            // contentContainer, infoSubtitle subtitleView,
                                            // infoTitle actionView, title infoView and viewFinder
                                            // previewView.
                                            return new BarcodeScanningBinding((ConstraintLayout) root, actionButton, boxContainer,
                                                    dismiss, icon, imageView, infoSubtitle, infoTitle, title, viewFinder
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; for example, if the view with id dismiss is absent, id
        // still equals R.id.dismiss and the message carries its full resource name.
        @NonNull String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variants 0, 1 and 2 return rootLayout; any other value, which the constructors set only
        // as 3, returns frameRoot cast to FrameLayout.
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            default:
                return (FrameLayout) frameRoot;
        }
    }

    // Which layout this binding was built for; 3 has a FrameLayout root, the others a ConstraintLayout.
    public final int variant;
}
