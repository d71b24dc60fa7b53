/*
 * Binds three container layouts through one class: a CardView whose store_address text is the
 * content (type 4), item_modal_field_container with a FrameLayout root and a fieldContainer
 * LinearLayout as content (type 1), and item_modal_group_container, whose root LinearLayout is
 * also the content (type 2). layoutType picks the cast that getRoot applies. The public
 * constructor accepts any layoutType, so the value has to match the real class of the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.good2go.app.R;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;

public final class ModalContainerBinding implements androidx.viewbinding.ViewBinding {
  // Tells which layout the root view belongs to and so how it is cast
  public final int layoutType;

  @NonNull
  public final View rootView;

  @NonNull
  public final View contentView;

  public ModalContainerBinding(@NonNull View rootView, @NonNull View contentView, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @NonNull
  public static ModalContainerBinding bind(@NonNull View view) {
    // bind works on a view that is already inflated and needs it to contain a store_address
    // TextView.
    TextView storeAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.store_address);
    if (storeAddress == null) {
      String missingId = view.getResources().getResourceName(R.id.store_address);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast to CardView runs here, so a view that is not a card fails with ClassCastException
    // at bind time rather than later.
    return new ModalContainerBinding((CardView) view, storeAddress, 4);
  }

  @NonNull
  public static ModalContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_modal_field_container, parent, false);
    LinearLayout fieldContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.fieldContainer);
    if (fieldContainer == null) {
      String missingId = root.getResources().getResourceName(R.id.fieldContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Type 1 leads getRoot to getFrameRoot, which matches the FrameLayout root cast here.
    return new ModalContainerBinding((FrameLayout) root, fieldContainer, 1);
  }

  @NonNull
  public static ModalContainerBinding inflateGroup(@NonNull LayoutInflater inflater,
      @Nullable LinearLayout parent) {
    View root = inflater.inflate(R.layout.item_modal_group_container, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // The group layout's root is itself the container, so it serves as both root and content.
    LinearLayout groupContainer = (LinearLayout) root;
    return new ModalContainerBinding(groupContainer, groupContainer, 2);
  }

  @Override
  @NonNull
  public final View getRoot() {
    View root = rootView;
    // Types 1 and 6 go through getFrameRoot, types 2 and 5 through getLinearRoot, and 0 casts to
    // HorizontalSliderItem. Types 3 and 4 return the root unchanged, with 4 first cast to
    // CardView. Any other value casts to ConstraintLayout. A root of the wrong class for its type
    // throws ClassCastException.
    switch (layoutType) {
      case 0:
        return (HorizontalSliderItem) root;
      case 1:
        return getFrameRoot();
      case 2:
        return getLinearRoot();
      case 3:
        break;
      case 4:
        root = (CardView) root;
        break;
      case 5:
        return getLinearRoot();
      case 6:
        return getFrameRoot();
      default:
        return (ConstraintLayout) root;
    }
    return root;
  }

  @NonNull
  public final FrameLayout getFrameRoot() {
    // Both branches cast to FrameLayout, so this works only when the root really is a FrameLayout,
    // whatever layoutType is.
    switch (layoutType) {
      case 1:
        return (FrameLayout) rootView;
      default:
        return (FrameLayout) rootView;
    }
  }

  @NonNull
  public final LinearLayout getLinearRoot() {
    // Both branches cast to LinearLayout, so a root of any other class throws ClassCastException.
    switch (layoutType) {
      case 2:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }
}
