/*
 * Binds the views of five layouts in one class, with the variant set by whichever constructor ran
 * and used by getRoot to find the root. inflate inflates the special item layout detached from its
 * parent, looks up body, container, footer container, icon, image and subject in that order, and
 * throws a NullPointerException naming the first id missing. It then builds variant 4, whose root
 * is kept in iconLeft rather than rootView. The other constructors set variants 0 to 3 and keep a
 * ConstraintLayout, LevelItem or FrameLayout root in rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.good2go.app.R;
import com.torlarel.app.customView.PinEntryEditText;
import com.torlarel.app.listItem.LevelItem;
import com.torlarel.app.listItem.Specialtem;

public final class SpecialItemBinding implements androidx.viewbinding.ViewBinding {
  /** Layout bound by this instance; 4 is the special item, whose root is kept in iconLeft. */
  public final int variant;

  /**
   * For variant 4 this holds the footer ConstraintLayout, not the layout root.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View iconLeft;

  @NonNull
  public final View value;

  @NonNull
  public final View iconRight;

  @NonNull
  public final TextView body;

  @NonNull
  public final View thumbnail;

  @NonNull
  public final TextView subject;

  /**
   * Variant 2 keeps a LevelItem root in rootView, which getRoot returns for that variant;
   * thumbnail takes a second LevelItem argument.
   */
  public SpecialItemBinding(@NonNull LevelItem rootView, @NonNull LinearLayout iconLeft,
      @NonNull ImageView value, @NonNull ImageView iconRight, @NonNull TextView body,
      @NonNull LevelItem thumbnail, @NonNull TextView subject) {
    this.variant = 2;
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.value = value;
    this.iconRight = iconRight;
    this.body = body;
    this.thumbnail = thumbnail;
    this.subject = subject;
  }

  @Override
  @NonNull
  public View getRoot() {
    int variant = this.variant;
    ViewGroup rootView = this.rootView;
    // Example: inflate gives variant 4, so the default branch returns iconLeft cast to Specialtem,
    // while rootView for that variant holds the footer ConstraintLayout.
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
      case 2:
        return (LevelItem) rootView;
      case 3:
        return (FrameLayout) rootView;
      default:
        return (Specialtem) iconLeft;
    }
  }

  @NonNull
  public static SpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot false returns the item's own root, unattached, with the parent used only for
    // layout parameters.
    View rootView = inflater.inflate(R.layout.item_special, parent, false);
    int id;
    missingId: {
      id = R.id.body;
      TextView body = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footer_container;
      ConstraintLayout footerContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgSpecial;
      ImageView imgSpecial = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgSpecial == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      // The Specialtem cast runs after all lookups, so a missing child is reported before a root
      // of the wrong class throws ClassCastException; Java resolves this call to the variant 4
      // constructor.
      return new SpecialItemBinding((Specialtem) rootView, body, container, footerContainer, icon,
          imgSpecial, subject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Variant 3: a FrameLayout root, with value taking a TextView and thumbnail an ImageView.
   */
  public SpecialItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull TextView body, @NonNull TextView subject,
      @NonNull TextView value, @NonNull ImageView thumbnail) {
    this.variant = 3;
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.body = body;
    this.subject = subject;
    this.value = value;
    this.thumbnail = thumbnail;
  }

  /**
   * Variant 1: iconLeft takes a Button, value a LinearLayout, iconRight a FrameLayout and
   * thumbnail a ScrollView.
   */
  public SpecialItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button iconLeft,
      @NonNull TextView body, @NonNull LinearLayout value, @NonNull FrameLayout iconRight,
      @NonNull ScrollView thumbnail, @NonNull TextView subject) {
    this.variant = 1;
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.body = body;
    this.value = value;
    this.iconRight = iconRight;
    this.thumbnail = thumbnail;
    this.subject = subject;
  }

  /**
   * Variant 0: iconLeft holds a constraint Barrier and thumbnail a PinEntryEditText, so code
   * reading these fields must check the variant first.
   */
  public SpecialItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier iconLeft,
      @NonNull TextView body, @NonNull TextView subject, @NonNull TextView value,
      @NonNull TextView iconRight, @NonNull PinEntryEditText thumbnail) {
    this.variant = 0;
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.body = body;
    this.subject = subject;
    this.value = value;
    this.iconRight = iconRight;
    this.thumbnail = thumbnail;
  }

  /**
   * Variant 4, used by inflate: the root goes into iconLeft, the card into value and the footer
   * ConstraintLayout into rootView.
   */
  public SpecialItemBinding(@NonNull Specialtem iconLeft, @NonNull TextView body,
      @NonNull CardView value, @NonNull ConstraintLayout rootView, @NonNull ImageView iconRight,
      @NonNull ImageView thumbnail, @NonNull TextView subject) {
    this.variant = 4;
    this.iconLeft = iconLeft;
    this.body = body;
    this.value = value;
    this.rootView = rootView;
    this.iconRight = iconRight;
    this.thumbnail = thumbnail;
    this.subject = subject;
  }
}
