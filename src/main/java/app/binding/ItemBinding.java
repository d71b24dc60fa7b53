/*
 * Wraps the views of several list-item, button and map-icon layouts in one class. Each constructor
 * records a fixed variant code and stores nine views or nested bindings under generic field names,
 * and getRoot uses that code to choose which field is the root and what type to cast it to. Three
 * factories build instances: bind wraps an existing item view, while inflateButton and
 * inflateMapIcon inflate a layout first. Each factory looks up its required children in a fixed
 * order and throws at the first one that is missing. What a field holds depends on the variant,
 * not on its name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.listItem.DiscountCompactItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding implements ViewBinding {
    // Several layouts share this binding; variant tells which one it holds.
    public final int variant;
    /**
     * Holds the root FrameLayout in variants 3, 6 and 7, a child FrameLayout in 0 to 2, a nested
     * timer binding in 4 and an overlay image in 5.
     */
    public final Object tags;
    public final Object container;
    public final View fineprint;
    public final Object icon;
    /**
     * Holds the root view in variants 0 to 2 and 4. In 3 and 7 it is an inner ConstraintLayout, in
     * 5 a Barrier and in 6 a TextView.
     */
    public final View root;
    public final View contentView;
    /**
     * Is the root only in variant 5, where inflateMapIcon stores the inflated LinearLayout here.
     */
    public final View waitState;
    public final Object subtitle;
    public final View toggleButton;

    /**
     * Variant 7 matches no case in getRoot, so the default branch returns tags as a FrameLayout.
     */
    public ItemBinding(FrameLayout tags, FrameLayout container, TextView fineprint, ImageView icon,
            ConstraintLayout root, ShapeableImageView contentView, LinearLayout waitState, TextView subtitle,
            TextView toggleButton) {
        variant = 7;
        this.tags = tags;
        this.container = container;
        this.fineprint = fineprint;
        this.icon = icon;
        this.root = root;
        this.contentView = contentView;
        this.waitState = waitState;
        this.subtitle = subtitle;
        this.toggleButton = toggleButton;
    }

    /**
     * Wraps an already inflated item view as variant 4. The view itself becomes both root and
     * contentView. Six children are looked up in order, and the tags child is wrapped through
     * ModalTimerBinding.bind, which can throw on its own if its timer texts are absent.
     */
    public static ItemBinding bind(View view) {
        // id always names the lookup in progress, so the exception reports the child that was
        // missing. For example, if card_container is found but fine_print is not, id still holds
        // fine_print when the nested checks fall through.
        int id = R.id.card_container;
        CardView cardContainer = (CardView) ViewBindings.findChildViewById(view, R.id.card_container);
        if (cardContainer != null) {
            // This cast runs only after card_container is found, and it throws ClassCastException
            // if the view is not the item type.
            DiscountCompactItem item = (DiscountCompactItem) view;
            id = R.id.fine_print;
            TextView finePrint = (TextView) ViewBindings.findChildViewById(view, R.id.fine_print);
            if (finePrint != null) {
                id = R.id.imgView;
                ImageView imgView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgView);
                if (imgView != null) {
                    id = R.id.subject;
                    TextView subject = (TextView) ViewBindings.findChildViewById(view, R.id.subject);
                    if (subject != null) {
                        id = R.id.tags;
                        View tagsView = ViewBindings.findChildViewById(view, R.id.tags);
                        if (tagsView != null) {
                            // The nested binding is built before the toggleButton lookup, so a
                            // failure inside it surfaces ahead of a missing toggleButton.
                            ModalTimerBinding tagsBinding = ModalTimerBinding.bind(tagsView);
                            id = R.id.toggleButton;
                            CheckBox toggleBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.toggleButton);
                            if (toggleBox != null) {
                                id = R.id.waitState;
                                LinearLayout waitStateLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.waitState);
                                if (waitStateLayout != null) {
                                    // The arguments map to the variant 4 constructor: item is both
                                    // root and contentView, subject goes to subtitle, the timer
                                    // binding to tags and the CheckBox to toggleButton.
                                    return new ItemBinding(item, cardContainer, item, finePrint, imgView, subject,
                                            tagsBinding, toggleBox, waitStateLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // resource name for the message, and callers see a NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the button layout using parent's layout parameters but does not attach it, so the
     * caller must add getRoot() to a parent. The result is variant 3: the root FrameLayout goes in
     * tags and container, buttonContainer in root, defaultButton in contentView, the icon in icon,
     * the jumbo button, icon and label in waitState, subtitle and fineprint, and label in
     * toggleButton.
     */
    public static ItemBinding inflateButton(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_button, parent, false);
        int id = R.id.buttonContainer;
        ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.buttonContainer);
        if (buttonContainer != null) {
            // The inflated root must be a FrameLayout; the cast happens only after the first child
            // lookup succeeds.
            FrameLayout rootFrame = (FrameLayout) view;
            id = R.id.defaultButton;
            ConstraintLayout defaultButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.defaultButton);
            if (defaultButton != null) {
                id = R.id.icon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (iconView != null) {
                    id = R.id.jumboButton;
                    ConstraintLayout jumboButton = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.jumboButton);
                    if (jumboButton != null) {
                        id = R.id.jumboIcon;
                        ImageView jumboIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.jumboIcon);
                        if (jumboIcon != null) {
                            id = R.id.jumboLabel;
                            TextView jumboLabel = (TextView) ViewBindings.findChildViewById(view, R.id.jumboLabel);
                            if (jumboLabel != null) {
                                id = R.id.label;
                                TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.label);
                                if (label != null) {
                                    return new ItemBinding(rootFrame, buttonContainer, rootFrame, defaultButton,
                                            iconView, jumboButton, jumboIcon, jumboLabel, label);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates the selected map icon with no parent, so the XML root's layout_ attributes are not
     * turned into layout parameters, and wraps it as variant 5. The inflated LinearLayout goes to
     * waitState, which getRoot returns for this variant. The two barriers land in root and
     * container, favBadge in icon, gasPrice in fineprint, the icon in contentView, mainContainer
     * in subtitle, overlay in tags and pinDot in toggleButton.
     */
    public static ItemBinding inflateMapIcon(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_map_icon_selected, null, false);
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            id = R.id.barrier2;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier2);
            if (barrier2 != null) {
                id = R.id.favBadge;
                ImageView favBadge = (ImageView) ViewBindings.findChildViewById(view, R.id.favBadge);
                if (favBadge != null) {
                    id = R.id.gasPrice;
                    TextView gasPrice = (TextView) ViewBindings.findChildViewById(view, R.id.gasPrice);
                    if (gasPrice != null) {
                        id = R.id.icon;
                        ShapeableImageView iconView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon);
                        if (iconView != null) {
                            id = R.id.mainContainer;
                            LinearLayout mainContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mainContainer);
                            if (mainContainer != null) {
                                id = R.id.overlay;
                                ImageView overlay = (ImageView) ViewBindings.findChildViewById(view, R.id.overlay);
                                if (overlay != null) {
                                    id = R.id.pinDot;
                                    ImageView pinDot = (ImageView) ViewBindings.findChildViewById(view, R.id.pinDot);
                                    if (pinDot != null) {
                                        return new ItemBinding((LinearLayout) view, barrier, barrier2, favBadge,
                                                gasPrice, iconView, mainContainer, overlay, pinDot);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return getConstraintRoot();
            case 3:
                return getFrameRoot();
            case 4:
                return (DiscountCompactItem) root;
            case 5:
                return (LinearLayout) waitState;
            case 6:
                return getFrameRoot();
            default:
                return getFrameRoot();
        }
    }

    /**
     * Casts tags to FrameLayout whatever the variant. The result is the root only for 3, 6 and 7.
     * In 0 to 2 the cast succeeds but yields a child frame, and in 4 and 5 it throws, because tags
     * holds a binding or an ImageView.
     */
    public final FrameLayout getFrameRoot() {
        int variant = this.variant;
        Object tags = this.tags;
        switch (variant) {
            case 3:
                return (FrameLayout) tags;
            case 6:
                return (FrameLayout) tags;
            default:
                return (FrameLayout) tags;
        }
    }

    /**
     * Casts root to ConstraintLayout for any variant. The result is the root for 0 to 2 and an
     * inner layout in 3 and 7. In 5 and 6 the cast throws, because root holds a Barrier or a
     * TextView.
     */
    public final ConstraintLayout getConstraintRoot() {
        int variant = this.variant;
        View root = this.root;
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Variant 6: the root FrameLayout goes in tags, most other slots hold TextViews, waitState is
     * a LinearLayout and container may be any View.
     */
    public ItemBinding(FrameLayout tags, TextView fineprint, TextView root, ImageView icon, View container,
            TextView contentView, TextView subtitle, TextView toggleButton, LinearLayout waitState) {
        variant = 6;
        this.tags = tags;
        this.fineprint = fineprint;
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.contentView = contentView;
        this.subtitle = subtitle;
        this.toggleButton = toggleButton;
        this.waitState = waitState;
    }

    /**
     * Variant 3, the shape built by inflateButton.
     */
    public ItemBinding(FrameLayout tags, ConstraintLayout root, FrameLayout container, ConstraintLayout contentView,
            ImageView icon, ConstraintLayout waitState, ImageView subtitle, TextView fineprint,
            TextView toggleButton) {
        variant = 3;
        this.tags = tags;
        this.root = root;
        this.container = container;
        this.contentView = contentView;
        this.icon = icon;
        this.waitState = waitState;
        this.subtitle = subtitle;
        this.fineprint = fineprint;
        this.toggleButton = toggleButton;
    }

    /**
     * Variant 5, the shape built by inflateMapIcon; its first argument is the root LinearLayout,
     * which is stored in waitState.
     */
    public ItemBinding(LinearLayout waitState, Barrier root, Barrier container, ImageView icon, TextView fineprint,
            ShapeableImageView contentView, LinearLayout subtitle, ImageView tags, ImageView toggleButton) {
        variant = 5;
        this.waitState = waitState;
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.fineprint = fineprint;
        this.contentView = contentView;
        this.subtitle = subtitle;
        this.tags = tags;
        this.toggleButton = toggleButton;
    }

    /**
     * Variant 0: a ConstraintLayout root with two buttons, a RecyclerView in toggleButton and
     * layouts, a label and an image in the remaining slots.
     */
    public ItemBinding(ConstraintLayout root, Button container, Button contentView, LinearLayout waitState,
            FrameLayout tags, RecyclerView toggleButton, TextView fineprint, LinearLayout subtitle, ImageView icon) {
        variant = 0;
        this.root = root;
        this.container = container;
        this.contentView = contentView;
        this.waitState = waitState;
        this.tags = tags;
        this.toggleButton = toggleButton;
        this.fineprint = fineprint;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    /**
     * Variant 2: container, subtitle and icon receive nested bindings rather than views, which is
     * why those fields are typed Object.
     */
    public ItemBinding(ConstraintLayout root, FrameLayout tags, ModalContainerBinding container, MapView contentView,
            ProgressBar waitState, PlaceBinding subtitle, TabLayout toggleButton, FrameLayout fineprint,
            MapHeaderBinding icon) {
        variant = 2;
        this.root = root;
        this.tags = tags;
        this.container = container;
        this.contentView = contentView;
        this.waitState = waitState;
        this.subtitle = subtitle;
        this.toggleButton = toggleButton;
        this.fineprint = fineprint;
        this.icon = icon;
    }

    /**
     * Variant 1: a ConstraintLayout root, with subtitle a CardView and container a Button.
     */
    public ItemBinding(ConstraintLayout root, ConstraintLayout contentView, FrameLayout tags, TextView fineprint,
            LinearLayout waitState, CardView subtitle, ImageView icon, Button container, TextView toggleButton) {
        variant = 1;
        this.root = root;
        this.contentView = contentView;
        this.tags = tags;
        this.fineprint = fineprint;
        this.waitState = waitState;
        this.subtitle = subtitle;
        this.icon = icon;
        this.container = container;
        this.toggleButton = toggleButton;
    }

    /**
     * Variant 4, the shape built by bind; root and contentView receive the same item view.
     */
    public ItemBinding(DiscountCompactItem root, CardView container, DiscountCompactItem contentView,
            TextView fineprint, ImageView icon, TextView subtitle, ModalTimerBinding tags, CheckBox toggleButton,
            LinearLayout waitState) {
        variant = 4;
        this.root = root;
        this.container = container;
        this.contentView = contentView;
        this.fineprint = fineprint;
        this.icon = icon;
        this.subtitle = subtitle;
        this.tags = tags;
        this.toggleButton = toggleButton;
        this.waitState = waitState;
    }
}
