/*
 * Binds the views of several list layouts in one class, with an int variant recording which layout
 * filled an instance and so which field holds its root. Three factories build instances:
 * bindHeader (variant 5) and bindParticipating (variant 6) search an existing view, while inflate
 * (variant 4) first inflates the list item layout as a detached view. Each factory checks its
 * required children in a fixed order and throws a NullPointerException naming the first missing
 * id. getRoot then dispatches on the variant, handing some variants to getFrameRoot or
 * getLinearRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.good2go.app.R;
import com.torlarel.app.customView.CollapsibleToolbar;
import com.torlarel.app.listItem.EmptyItem;
import com.torlarel.app.listItem.RewardStatsItem;

public final class ListItemBinding2 implements androidx.viewbinding.ViewBinding {
  /** Layout bound by this instance; 4 is the list item. */
  public final int variant;

  @NonNull
  public final View rootView;

  /**
   * Typed Object because different variants store different classes here, for example a TextView
   * from inflate or the RewardStatsItem for variant 7.
   */
  @NonNull
  public final Object item;

  @NonNull
  public final View itemIcon;

  /**
   * Also Object, since variant 5 keeps its FrameLayout root here while variant 4 keeps a TextView.
   */
  @NonNull
  public final Object value;

  @NonNull
  public final Object valueIcon;

  /**
   * Used by inflate and bindParticipating; the root goes into rootView and the other arguments
   * fill item, itemIcon, value and valueIcon in order.
   */
  public ListItemBinding2(@NonNull ViewGroup rootView, @NonNull Object item,
      @NonNull View itemIcon, @NonNull Object value, @NonNull Object valueIcon, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.item = item;
    this.itemIcon = itemIcon;
    this.value = value;
    this.valueIcon = valueIcon;
  }

  @NonNull
  public static ListItemBinding2 bindHeader(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the code after the block can report which child was
    // missing.
    missingId: {
      id = R.id.body;
      TextView body = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      // Java picks the FrameLayout constructor for these argument types, so the frame root lands
      // in value and rootView holds body; getRoot for variant 5 reads the root back through
      // getFrameRoot.
      return new ListItemBinding2((FrameLayout) rootView, body, container, header, headerImg, 5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemBinding2 bindParticipating(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException instead of the missing-id exception.
    LinearLayout layout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.participatingText;
      TextView participatingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (participatingText == null) {
        break missingId;
      }

      id = R.id.participatingTextButton;
      TextView participatingTextButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (participatingTextButton == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and item refer to the same layout; getRoot for
      // variant 6 reads it from rootView through getLinearRoot.
      return new ListItemBinding2(layout, layout, participatingText, participatingTextButton,
          underline, 6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull FrameLayout parent) {
    // With attachToRoot false, inflate returns the new layout's own root and the parent only
    // supplies layout parameters, so the lookups search just the item and the caller adds the view
    // itself.
    View rootView = inflater.inflate(R.layout.item_list, parent, false);
    int id;
    missingId: {
      id = R.id.item;
      TextView item = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.valueIcon;
      ImageView valueIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      // Variant 4 routes getRoot through getLinearRoot, which casts rootView back to LinearLayout.
      return new ListItemBinding2((LinearLayout) rootView, item, itemIcon, value, valueIcon, 4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    int variant = this.variant;
    View rootView = this.rootView;
    // Example: variant 5 from bindHeader goes to getFrameRoot and returns value, the FrameLayout,
    // not rootView, which for that variant holds the body text view.
    switch (variant) {
      case 0:
        {
          ConstraintLayout layout;
          switch (variant) {
            case 0:
              layout = (ConstraintLayout) rootView;
              break;
            default:
              layout = (ConstraintLayout) rootView;
              break;
          }
          return layout;
        }
      case 1:
        return getFrameRoot();
      case 2:
        return getLinearRoot();
      case 3:
        return (EmptyItem) rootView;
      case 4:
        return getLinearRoot();
      case 5:
        return getFrameRoot();
      case 6:
        return getLinearRoot();
      case 7:
        // Variant 7 keeps its list item view in item while rootView holds a ConstraintLayout, so
        // the root is read from item.
        return (RewardStatsItem) item;
      case 8:
        {
          ConstraintLayout layout;
          switch (variant) {
            case 0:
              layout = (ConstraintLayout) rootView;
              break;
            default:
              layout = (ConstraintLayout) rootView;
              break;
          }
          return layout;
        }
      default:
        return (CollapsibleToolbar) rootView;
    }
  }

  /** Root of the layouts whose frame layout root is kept in value. */
  @NonNull
  public FrameLayout getFrameRoot() {
    // Both branches cast value, so only variants whose value holds a FrameLayout, such as 1 and 5,
    // may call this; any other throws ClassCastException.
    int variant = this.variant;
    Object value = this.value;
    switch (variant) {
      case 1:
        return (FrameLayout) value;
      default:
        return (FrameLayout) value;
    }
  }

  /** Root of the layouts whose linear layout root is kept in rootView. */
  @NonNull
  public LinearLayout getLinearRoot() {
    // Every branch casts rootView; getRoot sends variants 2, 4 and 6 here, so those variants must
    // keep a LinearLayout in rootView.
    int variant = this.variant;
    View rootView = this.rootView;
    switch (variant) {
      case 2:
        return (LinearLayout) rootView;
      case 4:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Keeps a FrameLayout root in value instead of rootView; the other arguments fill rootView,
   * item, itemIcon and valueIcon in the order given.
   */
  public ListItemBinding2(@NonNull FrameLayout value, @NonNull View rootView, @NonNull View item,
      @NonNull TextView itemIcon, @NonNull View valueIcon, int variant) {
    this.variant = variant;
    this.value = value;
    this.rootView = rootView;
    this.item = item;
    this.itemIcon = itemIcon;
    this.valueIcon = valueIcon;
  }

  /**
   * Fixes the variant at 7 and keeps the list item view in item, which getRoot returns for that
   * variant.
   */
  public ListItemBinding2(@NonNull RewardStatsItem item, @NonNull ImageView itemIcon,
      @NonNull ImageView value, @NonNull LinearLayout valueIcon,
      @NonNull ConstraintLayout rootView) {
    this.variant = 7;
    this.item = item;
    this.itemIcon = itemIcon;
    this.value = value;
    this.valueIcon = valueIcon;
    this.rootView = rootView;
  }
}
