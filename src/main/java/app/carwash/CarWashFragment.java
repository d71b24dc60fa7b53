/*
 * Builds the car wash main screen. onCreateView looks up every required child view and wraps them
 * in a MainScreenBinding. It then tints and wires three of them to CarWashClickListener kinds 0, 1
 * and 2, and fills a badge image and footer text from the first active subscription package. The
 * subscription must be set before the view is created, because its package list is read during
 * inflation. On resume, the toolbar listener, if present, gets the Default or Pushed state
 * depending on origin. This class never assigns listener, origin, host or subscription itself.
 */
package app.carwash;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.HiltFragmentBase;
import app.binding.MainScreenBinding;
import app.ui.AppGlobals;
import app.ui.ButtonState;
import app.ui.ButtonVariant;

import com.good2go.app.R;
import com.google.android.gms.internal.measurement.e2_2;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.model.SubscriptionData;
import com.squareup.picasso.Picasso;

import tracking.ScreenTracker;

public class CarWashFragment extends HiltFragmentBase {
    /**
     * Toolbar callback used in onResume. It is cast to ToolbarStateUpdater there, so a different
     * ScreenTracker implementation would throw ClassCastException. Null skips the update.
     */
    public ScreenTracker listener;
    /**
     * Chooses the toolbar state on resume: PRIMARY gives Default, and any other value, including
     * null, gives Pushed.
     */
    public ButtonVariant origin;
    /**
     * Null until onCreateView has found every view. Click listeners read it later, when a view is
     * tapped.
     */
    public MainScreenBinding binding;
    /**
     * Read by CarWashClickListener for kinds 1 and 2, which cast its fields to the activity and
     * toolbar types they need.
     */
    public e2_2 host;
    /**
     * Must be non-null, with a non-null packages list, before onCreateView runs. Only the first
     * package whose getActive is true is displayed.
     */
    public SubscriptionData subscription;

    /**
     * Passes 2 to HiltFragmentBase. The int constructor below lets a caller pass a different
     * value.
     */
    public CarWashFragment() {
        super(2);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view to its container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_car_wash, viewGroup, false);
        // i always holds the id of the view being looked up. When a lookup returns null, the
        // exception at the end therefore names exactly the view that is missing.
        int i = R.id.codeContainer;
        // Each lookup is nested inside the previous one's success. The first missing view ends the
        // chain and falls through to the throw, so later ids are never checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.codeContainer);
        if (constraintLayout != null) {
            i = R.id.codeId;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.codeId);
            if (textView != null) {
                i = R.id.constraint;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.constraint);
                if (constraintLayout2 != null) {
                    i = R.id.container;
                    FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.container);
                    if (frameLayout != null) {
                        i = R.id.emptyCodeContainer;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.emptyCodeContainer);
                        if (constraintLayout3 != null) {
                            i = R.id.expiry;
                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.expiry);
                            if (textView2 != null) {
                                i = R.id.genDate;
                                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.genDate);
                                if (textView3 != null) {
                                    i = R.id.generateCode;
                                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.generateCode);
                                    if (imageView != null) {
                                        i = R.id.how;
                                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.how);
                                        if (textView4 != null) {
                                            i = R.id.image_active_package;
                                            TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.image_active_package);
                                            if (textView5 != null) {
                                                i = R.id.imageContainer;
                                                CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.imageContainer);
                                                if (cardView != null) {
                                                    i = R.id.imageContainer2;
                                                    CardView cardView2 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.imageContainer2);
                                                    if (cardView2 != null) {
                                                        i = R.id.image_package;
                                                        ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.image_package);
                                                        if (imageView2 != null) {
                                                            i = R.id.loader;
                                                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.loader);
                                                            if (progressBar != null) {
                                                                i = R.id.managePlan;
                                                                Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.managePlan);
                                                                if (button != null) {
                                                                    i = R.id.subtitle;
                                                                    TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.subtitle);
                                                                    if (textView6 != null) {
                                                                        i = R.id.textView0;
                                                                        TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.textView0);
                                                                        if (textView7 != null) {
                                                                            i = R.id.textView7;
                                                                            TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.textView7);
                                                                            if (textView8 != null) {
                                                                                i = R.id.tv_inactive;
                                                                                TextView textView9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_inactive);
                                                                                if (textView9 != null) {
                                                                                    // The binding gets the inflated root cast to
                                                                                    // FrameLayout plus the nineteen found views in
                                                                                    // lookup order. The layout's root must therefore be
                                                                                    // a FrameLayout, or this cast throws
                                                                                    // ClassCastException.
                                                                                    MainScreenBinding mainScreenBinding = new MainScreenBinding((FrameLayout) inflate, constraintLayout, textView, constraintLayout2, frameLayout, constraintLayout3, textView2, textView3, imageView, textView4, textView5, cardView, cardView2, imageView2, progressBar, button, textView6, textView7, textView8, textView9);
                                                                                    // Stored before anything else is wired because the
                                                                                    // listeners and the lines below read views through
                                                                                    // binding. The next line tints the generateCode
                                                                                    // image, which assumes a GradientDrawable background
                                                                                    // and a primaryColor that Color.parseColor can
                                                                                    // parse.
                                                                                    this.binding = mainScreenBinding;
                                                                                    ((GradientDrawable) imageView.getBackground()).setColor(Color.parseColor(AppGlobals.primaryColor));
                                                                                    ((ImageView) this.binding.headerImage).setClipToOutline(true);
                                                                                    ((ImageView) this.binding.headerImage).setOnClickListener(new CarWashClickListener(this, 0));
                                                                                    // Kind 0 goes on headerImage, kind 1 on actionButton
                                                                                    // and kind 2 on subtitleView. Each
                                                                                    // CarWashClickListener keeps this fragment and reads
                                                                                    // binding and host only when clicked.
                                                                                    this.binding.actionButton.setOnClickListener(new CarWashClickListener(this, 1));
                                                                                    ((TextView) this.binding.subtitleView).setTextColor(Color.parseColor(AppGlobals.primaryColor));
                                                                                    ((TextView) this.binding.subtitleView).setOnClickListener(new CarWashClickListener(this, 2));
                                                                                    // Show the first active package, or an empty one if none is active
                                                                                    SubscriptionData.Packages packages = new SubscriptionData.Packages();
                                                                                    // Example: with packages [inactive A, active B,
                                                                                    // active C], the loop stops at B. If no package is
                                                                                    // active, or the list is empty, the freshly built
                                                                                    // empty Packages stays, and the image and subtitle
                                                                                    // are whatever it returns.
                                                                                    for (SubscriptionData.Packages packages2 : this.subscription.packages) {
                                                                                        if (packages2.getActive()) {
                                                                                            packages = packages2;
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                    // Picasso fetches the chosen package's image
                                                                                    // asynchronously into badgeImage. The footer text
                                                                                    // shows the same package's subtitle, so both always
                                                                                    // describe one package.
                                                                                    Picasso.get().load(packages.getImage()).into((ImageView) this.binding.badgeImage);
                                                                                    ((TextView) this.binding.footerText).setText(packages.getSubtitle());
                                                                                    // Returns the binding's root container, which is the
                                                                                    // same view that was inflated, as the fragment's
                                                                                    // view.
                                                                                    return (FrameLayout) this.binding.mainContainer;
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the id left in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The listener is optional. Without one, resuming the screen leaves the toolbar as it was.
        ScreenTracker screenTracker = this.listener;
        if (screenTracker != null) {
            ((ToolbarStateUpdater) screenTracker).updateToolbar(this.origin == ButtonVariant.PRIMARY ? ButtonState.Default : ButtonState.Pushed, AppGlobals.selectedStoreZip);
        }
    }

    /**
     * Lets a caller pass its own value to HiltFragmentBase instead of the default 2. None of the
     * public fields are set here either.
     */
    public CarWashFragment(int i) {
        super(i);
    }
}
