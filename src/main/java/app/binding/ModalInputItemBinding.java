/*
 * Binds the views of a modal input item, built by inflate, and of a second layout whose views come
 * through the other constructor. inflate inflates a detached view, finds each required child in a
 * fixed order and throws a NullPointerException naming the first id not found. On success it
 * returns variant 1, with the root LinearLayout stored as rootView. The variant also decides
 * getRoot: variant 0 returns the ConstraintLayout stored in amount, any other value returns
 * rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.good2go.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ModalInputItemBinding implements androidx.viewbinding.ViewBinding {
  /** Layout bound by this instance: 1 for the modal input item, 0 for the constraint layout form. */
  public final int variant;

  @NonNull
  public final LinearLayout rootView;

  /**
   * A View because variant 1 stores the AutoCompleteTextView here and variant 0 stores its
   * ConstraintLayout root.
   */
  @NonNull
  public final View amount;

  @NonNull
  public final View amountContainer;

  @NonNull
  public final TextView code;

  @NonNull
  public final View codeContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout subHeaderContainer;

  @NonNull
  public final ImageView subIcon;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView subject;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView toggleButton;

  /**
   * Used by inflate; fixes variant 1 so getRoot returns rootView, and inflate passes the same
   * LinearLayout as both rootView and container.
   */
  public ModalInputItemBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView amount,
      @NonNull TextInputLayout amountContainer, @NonNull TextInputEditText code,
      @NonNull TextInputLayout codeContainer, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout container, @NonNull TextView label,
      @NonNull LinearLayout subHeaderContainer, @NonNull AppCompatImageView subIcon,
      @NonNull TextView subText, @NonNull TextView subject, @NonNull LinearLayout textContainer,
      @NonNull SwitchCompat toggleButton) {
    this.variant = 1;
    this.rootView = rootView;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.code = code;
    this.codeContainer = codeContainer;
    this.icon = icon;
    this.container = container;
    this.label = label;
    this.subHeaderContainer = subHeaderContainer;
    this.subIcon = subIcon;
    this.subText = subText;
    this.subject = subject;
    this.textContainer = textContainer;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For variant 0 the root is the ConstraintLayout kept in amount, and rootView holds a
    // LinearLayout passed separately, so returning rootView there would give the wrong view.
    switch (variant) {
      case 0:
        return (ConstraintLayout) amount;
      default:
        return rootView;
    }
  }

  @NonNull
  public static ModalInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull LinearLayout parent) {
    // With attachToRoot false the parent only supplies layout parameters; the view comes back
    // unattached and the caller must add it.
    View rootView = inflater.inflate(R.layout.item_modal_input_item, parent, false);
    int id;
    // Each step stores the id it is about to search for, so the code after the block can name the
    // child that was missing.
    missingId: {
      id = R.id.amount;
      AutoCompleteTextView amount = (AutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountContainer;
      TextInputLayout amountContainer = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.code;
      TextInputEditText code = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      TextInputLayout codeContainer = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // container is the root itself, not a looked-up child, so it needs no id check; the cast
      // throws ClassCastException before the remaining checks if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // The order of checks decides which id is reported when several are absent: if label and
      // subject are both missing, the message names label.
      id = R.id.label;
      TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.subHeaderContainer;
      LinearLayout subHeaderContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subHeaderContainer == null) {
        break missingId;
      }

      id = R.id.sub_icon;
      AppCompatImageView subIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subIcon == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      SwitchCompat toggleButton = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // container is passed twice, filling both rootView and container with the root layout.
      return new ModalInputItemBinding(container, amount, amountContainer, code,
          codeContainer, icon, container, label, subHeaderContainer, subIcon, subText, subject,
          textContainer, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Variant 0: amount holds the ConstraintLayout root, and amountContainer, code and codeContainer
   * receive Buttons; fields declared as TextView take whatever TextView subclass is passed.
   */
  public ModalInputItemBinding(@NonNull ConstraintLayout amount, @NonNull LinearLayout rootView,
      @NonNull Button amountContainer, @NonNull Button code, @NonNull Button codeContainer,
      @NonNull LinearLayout container, @NonNull LinearLayout subHeaderContainer,
      @NonNull ImageView icon, @NonNull ImageView subIcon, @NonNull LinearLayout textContainer,
      @NonNull TextView label, @NonNull TextView subText, @NonNull TextView subject,
      @NonNull TextView toggleButton) {
    this.variant = 0;
    this.amount = amount;
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.code = code;
    this.codeContainer = codeContainer;
    this.container = container;
    this.subHeaderContainer = subHeaderContainer;
    this.icon = icon;
    this.subIcon = subIcon;
    this.textContainer = textContainer;
    this.label = label;
    this.subText = subText;
    this.subject = subject;
    this.toggleButton = toggleButton;
  }
}
