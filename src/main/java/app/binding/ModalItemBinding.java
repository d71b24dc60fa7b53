/*
 * Gives several small modal and option-row layouts one shared binding class. Three static inflate
 * methods build a row from a layout resource, look up each required child by ID and pass the
 * children to a constructor that fixes layoutKind. Any missing child ends in a
 * NullPointerException naming that ID. The same six view fields hold different widgets depending
 * on the constructor, and getRoot, getConstraintRoot and getGroupLayout use layoutKind to decide
 * which field is the root and which class to cast it to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.good2go.app.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModalItemBinding implements ViewBinding {
    /**
     * Kinds 4, 7, 8, 9 and 10 are fixed by their own constructors, while the three int-taking
     * constructors accept any value from the caller. The inflate methods produce kinds 7, 6 and 8.
     */
    public final int layoutKind;
    public final View rootView;
    public final Object primaryView;           // usually an ImageView
    public final View subjectView;
    public final View containerView;
    public final View labelView;
    public final View finePrintView;

    /**
     * Generic form where every view and the kind come from the caller. getRoot will cast whichever
     * field that kind points at, so a kind whose expected root class differs from what was stored
     * throws ClassCastException when getRoot runs.
     */
    public ModalItemBinding(ViewGroup rootView, View labelView, View subjectView, View finePrintView, Object primaryView, View containerView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.labelView = labelView;
        this.subjectView = subjectView;
        this.finePrintView = finePrintView;
        this.primaryView = primaryView;
        this.containerView = containerView;
    }

    /**
     * inflateModalTextButton resolves to this constructor rather than the generic one, because its
     * LinearLayout and ImageView parameters are more specific for those argument types.
     */
    public ModalItemBinding(LinearLayout containerView, ImageView primaryView, TextView rootView, View labelView, ViewGroup subjectView, View finePrintView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.containerView = containerView;           // LinearLayout (root)
        this.primaryView = primaryView;             // ImageView @id/icon
        this.rootView = rootView;               // TextView  @id/label
        this.labelView = labelView;                  // TextView  @id/subject
        this.subjectView = subjectView;            // LinearLayout (root)
        this.finePrintView = finePrintView;       // LinearLayout @id/textContainer
    }

    /** item_modal_text_option.xml */
    public static ModalItemBinding inflateModalTextOption(LayoutInflater inflater, LinearLayout parent) {
        // With attachToRoot false, parent only supplies layout parameters, and the returned row is
        // left unattached for the caller to add.
        View root = inflater.inflate(R.layout.item_modal_text_option, parent, false);
        // id always holds the ID currently being looked up, so when a lookup returns null the
        // nested checks fall through with id naming the first missing view.
        int id = R.id.checkbox;
        RadioButton checkbox = (RadioButton) ViewBindings.findChildViewById(root, R.id.checkbox);
        if (checkbox != null) {
            // The root is cast only after the first child is found, and the layout's root must be
            // a ConstraintLayout. It is passed twice, so both rootView and labelView hold it.
            ConstraintLayout groupLayout = (ConstraintLayout) root;
            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.icon);
            if (icon != null) {
                id = R.id.label;
                TextView label = (TextView) ViewBindings.findChildViewById(root, R.id.label);
                if (label != null) {
                    id = R.id.subject;
                    TextView subject = (TextView) ViewBindings.findChildViewById(root, R.id.subject);
                    if (subject != null) {
                        // This resolves to the kind-7 constructor by argument types. That
                        // constructor stores checkbox in subjectView, icon in finePrintView, label
                        // in primaryView and subject in containerView, so read the fields
                        // accordingly.
                        return new ModalItemBinding(groupLayout, checkbox, groupLayout, icon, label, subject);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the exception
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** item_modal_text_button.xml */
    public static ModalItemBinding inflateModalTextButton(LayoutInflater inflater, LinearLayout parent) {
        View root = inflater.inflate(R.layout.item_modal_text_button, parent, false);
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, R.id.icon);
        if (icon != null) {
            id = R.id.label;
            TextView label = (TextView) ViewBindings.findChildViewById(root, R.id.label);
            if (label != null) {
                id = R.id.subject;
                TextView subject = (TextView) ViewBindings.findChildViewById(root, R.id.subject);
                if (subject != null) {
                    LinearLayout groupLayout = (LinearLayout) root;
                    id = R.id.textContainer;
                    LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.textContainer);
                    if (textContainer != null) {
                        // groupLayout fills both containerView and subjectView, label lands in
                        // rootView and subject in labelView. For kind 6 the root therefore comes
                        // from getGroupLayout, not from rootView.
                        return new ModalItemBinding(groupLayout, icon, label, subject, groupLayout, textContainer, 6);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** item_option_box.xml  (RecyclerView row) */
    public static ModalItemBinding inflateOptionBox(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_option_box, parent, false);
        int id = R.id.checkbox;
        RadioButton checkbox = (RadioButton) ViewBindings.findChildViewById(root, R.id.checkbox);
        if (checkbox != null) {
            id = R.id.finePrint;
            TextView finePrint = (TextView) ViewBindings.findChildViewById(root, R.id.finePrint);
            if (finePrint != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(root, R.id.icon);
                if (icon != null) {
                    id = R.id.subject;
                    TextView subject = (TextView) ViewBindings.findChildViewById(root, R.id.subject);
                    if (subject != null) {
                        id = R.id.toggleButton;
                        SwitchMaterial toggle = (SwitchMaterial) ViewBindings.findChildViewById(root, R.id.toggleButton);
                        if (toggle != null) {
                            // Kind-8 constructor: checkbox goes to labelView, finePrint to
                            // subjectView, icon to primaryView, subject to finePrintView and the
                            // SwitchMaterial to containerView.
                            return new ModalItemBinding((ConstraintLayout) root, checkbox, finePrint, icon, subject, toggle);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Kinds 0, 2, 7, 8, 11 and any unlisted value return rootView as a ConstraintLayout. Kinds
        // 5, 6 and 9 return containerView as a LinearLayout, kind 3 returns rootView as a
        // SwipeRefreshLayout, and kind 10 returns labelView as a FrameLayout.
        switch (layoutKind) {
            case 7:  return getConstraintRoot();             // text option
            case 8:  return getConstraintRoot();             // option box
            case 5:  return getGroupLayout();
            case 6:  return getGroupLayout();                // text button
            case 3:  return (SwipeRefreshLayout) rootView;
            case 2:  return getConstraintRoot();
            // Inside this case layoutKind is 4, so the condition is false and labelView, the
            // ScrollView stored by the kind-4 constructor, is returned.
            case 4:  return layoutKind == 1 ? (ScrollView) rootView : (ScrollView) labelView;
            case 9:  return getGroupLayout();
            case 10: return (FrameLayout) labelView;
            case 11: return getConstraintRoot();
            // Inside this case layoutKind is 1, so rootView is the field cast to ScrollView.
            case 1:  return layoutKind == 1 ? (ScrollView) rootView : (ScrollView) labelView;
            case 0:  return getConstraintRoot();
            default: return getConstraintRoot();
        }
    }

    /**
     * Kind 10 puts the FrameLayout root into labelView, which is why getRoot reads labelView for
     * this kind.
     */
    public ModalItemBinding(FrameLayout labelView, ConstraintLayout rootView, ImageView primaryView, ShapeableImageView subjectView, TextView finePrintView, TextView containerView) {
        this.layoutKind = 10;
        this.labelView = labelView;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.subjectView = subjectView;
        this.finePrintView = finePrintView;
        this.containerView = containerView;
    }

    /**
     * Kind 9 keeps its root LinearLayout in containerView, which getGroupLayout reads back.
     */
    public ModalItemBinding(LinearLayout containerView, TextView rootView, ShapeableImageView labelView, ImageView primaryView, TextView subjectView, TextView finePrintView) {
        this.layoutKind = 9;
        this.containerView = containerView;
        this.rootView = rootView;
        this.labelView = labelView;
        this.primaryView = primaryView;
        this.subjectView = subjectView;
        this.finePrintView = finePrintView;
    }

    public ModalItemBinding(ConstraintLayout rootView, RadioButton labelView, TextView subjectView, ImageView primaryView, TextView finePrintView, SwitchMaterial containerView) {
        this.layoutKind = 8;

        this.rootView = rootView;
        this.labelView = labelView;
        this.subjectView = subjectView;
        this.primaryView = primaryView;
        this.finePrintView = finePrintView;
        this.containerView = containerView;
    }

    /**
     * Kind 4 stores several arguments in fields other than their parameter names. The ScrollView
     * root goes to labelView, the TextView named primaryView to finePrintView, the LinearLayout to
     * containerView, the EditText to primaryView and the ConstraintLayout to rootView.
     */
    public ModalItemBinding(ScrollView labelView, TextView subjectView, TextView primaryView, LinearLayout finePrintView, EditText rootView, ConstraintLayout containerView) {
        this.layoutKind = 4;

        this.labelView = labelView;
        this.subjectView = subjectView;
        this.finePrintView = primaryView;
        this.containerView = finePrintView;
        this.primaryView = rootView;
        this.rootView = containerView;
    }

    public ModalItemBinding(ConstraintLayout rootView, RadioButton subjectView, ConstraintLayout labelView, AppCompatImageView finePrintView, TextView primaryView, TextView containerView) {
        this.layoutKind = 7;

        this.rootView = rootView;
        this.subjectView = subjectView;
        this.labelView = labelView;
        this.finePrintView = finePrintView;
        this.primaryView = primaryView;
        this.containerView = containerView;
    }

    public ModalItemBinding(ConstraintLayout rootView, TextView labelView, ImageView primaryView, View subjectView, View finePrintView, View containerView, int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.labelView = labelView;
        this.primaryView = primaryView;
        this.subjectView = subjectView;
        this.finePrintView = finePrintView;
        this.containerView = containerView;
    }

    /**
     * Every branch returns the same cast of rootView. Calling this for a kind whose rootView is
     * another class, such as kind 9 where it is a TextView, throws ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (layoutKind) {
            case 11: return (ConstraintLayout) rootView;
            case 2:  return (ConstraintLayout) rootView;
            case 8:  return (ConstraintLayout) rootView;
            case 7:  return (ConstraintLayout) rootView;
            case 0:  return (ConstraintLayout) rootView;
            default: return (ConstraintLayout) rootView;
        }
    }

    /**
     * Every branch casts containerView to LinearLayout. This fits kinds 6 and 9, where
     * containerView is the LinearLayout root.
     */
    public final LinearLayout getGroupLayout() {
        switch (layoutKind) {
            case 5:  return (LinearLayout) containerView;
            case 6:  return (LinearLayout) containerView;
            default: return (LinearLayout) containerView;
        }
    }
}
