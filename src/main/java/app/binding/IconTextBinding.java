/*
 * Keeps direct references to an icon and a text child of an inflated layout, so callers reach them
 * without repeated lookups. The static bind method looks up each required child by id and stops at
 * the first one missing, throwing with that id's resource name. Otherwise it returns an instance
 * with variant 3, whose root is a linear layout. getRoot casts the stored root to the class its
 * variant names.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.good2go.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class IconTextBinding implements androidx.viewbinding.ViewBinding {
  /** Layout bound by this instance; it decides the type of the root view. */
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View icon;

  @NonNull
  public final View text;

  public IconTextBinding(int variant, @NonNull View icon, @NonNull View text,
      @NonNull ViewGroup rootView) {
    this.variant = variant;
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static IconTextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the child that was not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Variant 3 reaches the default branch of getRoot, so the LinearLayout cast here must match
      // the one there.
      return new IconTextBinding(3, icon, text, (LinearLayout) rootView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    // The variant chooses the cast: a root of another class than its variant names throws
    // ClassCastException when getRoot runs.
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (TextInputLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }
}
