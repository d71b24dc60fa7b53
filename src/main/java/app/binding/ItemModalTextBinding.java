/*
 * Wraps an inflated item_modal_text row so callers reach its icon and text through fields. The
 * constructor is private, so bind is the only way to build one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.good2go.app.R;

/**
 * View binding for item_modal_text.xml: a LinearLayout root holding an icon and a text.
 */
public final class ItemModalTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private ItemModalTextBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /** Binds an inflated item_modal_text; throws NullPointerException naming the first missing view. */
  @NonNull
  public static ItemModalTextBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a failed check it still holds the id that
    // failed and the error can resolve that view's resource name.
    int id = R.id.icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text != null) {
        // The cast assumes the view passed in is the layout's LinearLayout root; any other root
        // type throws ClassCastException.
        return new ItemModalTextBinding((LinearLayout) rootView, icon, text);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
