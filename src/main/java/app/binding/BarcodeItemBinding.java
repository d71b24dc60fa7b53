/*
 * Holds the views of a list item that comes in two layouts: the inflated item_barcode layout with
 * a FrameLayout root, and a fuel reward item whose views are handed to the second constructor.
 * Fields use broad types (ViewGroup, View, Object) so each constructor can fill the same names
 * with different widgets. layoutType records which constructor ran, and getRoot reads it to cast
 * the root back. inflate looks up every required child by ID in a fixed order and throws naming
 * the first one it cannot find.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.good2go.app.R;
import com.torlarel.app.listItem.FuelRewardItem;

public final class BarcodeItemBinding implements androidx.viewbinding.ViewBinding {
  // 0 when bound to item_barcode, 1 when bound to a fuel reward item
  public final int layoutType;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View add;

  @NonNull
  public final TextView altId;

  @NonNull
  public final LinearLayout altIdContainer;

  @NonNull
  public final TextView altIdText;

  @NonNull
  public final View arrow;

  @NonNull
  public final TextView errorText;

  /**
   * Holds an AppCompatImageView for item_barcode or a FuelRewardItem for the fuel reward layout.
   */
  @NonNull
  public final View image;

  /**
   * Holds an IconTextBinding after inflate and a CardView from the fuel reward constructor, so
   * callers must check layoutType before casting.
   */
  @NonNull
  public final Object itemLink;

  /**
   * Holds a ListItemBinding2 after inflate and a TextView from the fuel reward constructor.
   */
  @NonNull
  public final Object itemMessage;

  /**
   * Holds an AppCompatImageView for item_barcode but a TextView for the fuel reward layout, as
   * ivQrcode does.
   */
  @NonNull
  public final View ivBarcode;

  @NonNull
  public final View ivQrcode;

  @NonNull
  public final TextView offerDetails;

  @NonNull
  public final LinearLayout offerDetailsContainer;

  @NonNull
  public final View offerDetailsImage;

  /**
   * Holds a ConstraintLayout for item_barcode or a TextView for the fuel reward layout.
   */
  @NonNull
  public final View payContainer;

  @NonNull
  public final TextView payFinePrint;

  @NonNull
  public final TextView payHeadline;

  @NonNull
  public final TextView tvCallSupport;

  @NonNull
  public final TextView value;

  /**
   * Used by inflate once every child view has been found; fixes layoutType at 0 so getRoot casts
   * the root to FrameLayout.
   */
  public BarcodeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull TextView altId, @NonNull LinearLayout altIdContainer,
      @NonNull TextView altIdText, @NonNull ImageView arrow, @NonNull TextView errorText,
      @NonNull AppCompatImageView image, @NonNull IconTextBinding itemLink,
      @NonNull ListItemBinding2 itemMessage, @NonNull AppCompatImageView ivBarcode,
      @NonNull AppCompatImageView ivQrcode, @NonNull TextView offerDetails,
      @NonNull LinearLayout offerDetailsContainer, @NonNull ImageView offerDetailsImage,
      @NonNull ConstraintLayout payContainer, @NonNull TextView payFinePrint,
      @NonNull TextView payHeadline, @NonNull TextView tvCallSupport, @NonNull TextView value) {
    this.layoutType = 0;
    this.rootView = rootView;
    this.add = add;
    this.altId = altId;
    this.altIdContainer = altIdContainer;
    this.altIdText = altIdText;
    this.arrow = arrow;
    this.errorText = errorText;
    this.image = image;
    this.itemLink = itemLink;
    this.itemMessage = itemMessage;
    this.ivBarcode = ivBarcode;
    this.ivQrcode = ivQrcode;
    this.offerDetails = offerDetails;
    this.offerDetailsContainer = offerDetailsContainer;
    this.offerDetailsImage = offerDetailsImage;
    this.payContainer = payContainer;
    this.payFinePrint = payFinePrint;
    this.payHeadline = payHeadline;
    this.tvCallSupport = tvCallSupport;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Value 0 returns the FrameLayout root; any other value casts to FuelRewardItem, which matches
    // the only other value, 1, set by the second constructor.
    switch (layoutType) {
      case 0:
        return (FrameLayout) rootView;
      default:
        return (FuelRewardItem) rootView;
    }
  }

  @NonNull
  public static BarcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the caller must add
    // the returned root to a parent itself.
    View rootView = inflater.inflate(R.layout.item_barcode, parent, false);
    // Keeps the ID of the lookup in progress so that, after a break, the code below can name the
    // view that was missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw below; reaching
    // the return means every required view was found.
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.altId;
      TextView altId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (altId == null) {
        break missingId;
      }

      id = R.id.altIdContainer;
      LinearLayout altIdContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (altIdContainer == null) {
        break missingId;
      }

      id = R.id.altIdText;
      TextView altIdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (altIdText == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemLink;
      View itemLinkView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemLinkView == null) {
        break missingId;
      }
      // itemLink is an included layout, so the found view is wrapped in its own IconTextBinding
      // rather than kept as a plain view.
      IconTextBinding itemLink = IconTextBinding.bind(itemLinkView);

      id = R.id.itemMessage;
      View itemMessageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemMessageView == null) {
        break missingId;
      }
      // The included itemMessage view is bound through bindHeader, and the resulting
      // ListItemBinding2 is stored.
      ListItemBinding2 itemMessage = ListItemBinding2.bindHeader(itemMessageView);

      id = R.id.iv_barcode;
      AppCompatImageView ivBarcode = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      AppCompatImageView ivQrcode = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.offerDetails;
      TextView offerDetails = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offerDetails == null) {
        break missingId;
      }

      id = R.id.offerDetailsContainer;
      LinearLayout offerDetailsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsContainer == null) {
        break missingId;
      }

      id = R.id.offerDetailsImage;
      ImageView offerDetailsImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsImage == null) {
        break missingId;
      }

      id = R.id.pay_container;
      ConstraintLayout payContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.pay_finePrint;
      TextView payFinePrint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payFinePrint == null) {
        break missingId;
      }

      id = R.id.pay_headline;
      TextView payHeadline = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (payHeadline == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      SwitchCompat toggleButton = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tv_callSupport;
      TextView tvCallSupport = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCallSupport == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new BarcodeItemBinding((FrameLayout) rootView, add, altId, altIdContainer, altIdText,
          arrow, errorText, image, itemLink, itemMessage, ivBarcode, ivQrcode, offerDetails,
          offerDetailsContainer, offerDetailsImage, payContainer, payFinePrint, payHeadline,
          tvCallSupport, value);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

	/**
	 * Builds the fuel reward variant and sets layoutType to 1. The parameter order differs from
	 * the first constructor, so arguments must be matched by name; for example, arrow comes second
	 * here and sixth there.
	 */
	public BarcodeItemBinding(@NonNull FuelRewardItem rootView, @NonNull CardView add,
			@NonNull CardView arrow, @NonNull TextView altId, @NonNull TextView altIdText,
			@NonNull TextView errorText, @NonNull TextView offerDetails,
			@NonNull DonutProgress offerDetailsImage, @NonNull TextView payFinePrint,
			@NonNull TextView payHeadline, @NonNull TextView tvCallSupport,
			@NonNull FuelRewardItem image, @NonNull TextView value, @NonNull TextView ivBarcode,
			@NonNull LinearLayout altIdContainer, @NonNull LinearLayout offerDetailsContainer,
			@NonNull TextView ivQrcode, @NonNull CardView itemLink, @NonNull TextView itemMessage,
			@NonNull TextView payContainer) {
		this.layoutType = 1;
		this.rootView = rootView;
		this.add = add;
		this.arrow = arrow;
		this.altId = altId;
		this.altIdText = altIdText;
		this.errorText = errorText;
		this.offerDetails = offerDetails;
		this.offerDetailsImage = offerDetailsImage;
		this.payFinePrint = payFinePrint;
		this.payHeadline = payHeadline;
		this.tvCallSupport = tvCallSupport;
		this.image = image;
		this.value = value;
		this.ivBarcode = ivBarcode;
		this.altIdContainer = altIdContainer;
		this.offerDetailsContainer = offerDetailsContainer;
		this.ivQrcode = ivQrcode;
		this.itemLink = itemLink;
		this.itemMessage = itemMessage;
		this.payContainer = payContainer;
	}
}
