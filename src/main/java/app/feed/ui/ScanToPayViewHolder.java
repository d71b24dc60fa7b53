/*
 * Fills the shared barcode row layout with the scan-to-pay section of the feed payload. bind
 * parses the "scan_to_pay" member with Gson and stops early when it is absent, then shows the
 * header image and the support-call link from the feature's settings. When the section carries
 * both a barcode type and a value, the row shows a QR or barcode image and hides the message row;
 * otherwise it shows the message row with header, copy and icon. In both cases the alternate ID,
 * offer details and pay views are hidden, and taps on the link and message row go to
 * ScanToPayClickListener.
 */
package app.feed.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.ActionHandler;
import app.binding.BarcodeItemBinding;
import app.binding.IconTextBinding;
import app.binding.ListItemBinding2;
import app.player.ui.ListenerDispatcher;
import app.ui.AppGlobals;
import diagnostics.DispatchTask;

import com.bumptech.glide.Glide;
import com.good2go.app.R;
import com.torlarel.app.feed.model.ScanToPay;
import com.torlarel.app.model.Element;
import com.squareup.picasso.Picasso;

public final class ScanToPayViewHolder extends BaseFeedViewHolder {
    public static final int VIEW_TYPE;
    /**
     * Layout shared with plain barcode rows; bind hides the parts that scan to pay does not use.
     */
    public final BarcodeItemBinding binding;
    /**
     * Source of the header image URL and the support number, read through getFeatures() on each
     * bind.
     */
    public final Element feature;
    /**
     * May be null; ScanToPayClickListener checks it before navigating.
     */
    public final ActionHandler listener;

    static {
        VIEW_TYPE = 0;
    }

    public ScanToPayViewHolder(BarcodeItemBinding barcodeItemBinding, Element element, ActionHandler actionHandler) {
        super((FrameLayout) barcodeItemBinding.rootView);
        this.binding = barcodeItemBinding;
        this.feature = element;
        this.listener = actionHandler;
    }

    @Override
    public final void bind(com.google.gson.JsonObject barcodeSections) {
        com.google.gson.JsonElement sectionValue;
        String string = null;
        if (barcodeSections != null && (sectionValue = barcodeSections.get("scan_to_pay")) != null) {
            string = sectionValue.toString();
        }
        final ScanToPay scanToPay = (ScanToPay) new com.google.gson.Gson().fromJson(string, ScanToPay.class);
        // When the section is absent or parses to null, bind returns before changing any view, so
        // the row keeps whatever state its views already had.
        if (scanToPay == null) {
            return;
        }
        BarcodeItemBinding barcodeItemBinding = this.binding;
        // The image's grandparent is clipped to its outline so drawing stays within that
        // container's outline; only the grandparent is null-checked.
        View view = (View) barcodeItemBinding.image.getParent().getParent();
        if (view != null) {
            view.setClipToOutline(true);
        }
        AppCompatImageView headerImage = (AppCompatImageView) barcodeItemBinding.image;
        String scanToPayHeaderImage = this.feature.getFeatures().getScanToPayHeaderImage();
        boolean hasCallSupport = false;
        // An empty or missing image URL hides the header image, yet Glide is still asked to load
        // it on the next line.
        headerImage.setVisibility(((scanToPayHeaderImage == null || scanToPayHeaderImage.length() == 0) ^ true) ? View.VISIBLE : View.GONE);
        Glide.with(this.itemView).load(this.feature.getFeatures().getScanToPayHeaderImage()).into((AppCompatImageView) barcodeItemBinding.image);
        TextView callSupport = barcodeItemBinding.tvCallSupport;
        String callSupportNumber = this.feature.getFeatures().getCallSupportNumber();
        if (callSupportNumber != null && callSupportNumber.length() != 0) {
            hasCallSupport = true;
        }
        // No support number hides the call link; it is tinted with the app primary colour and
        // sends taps through ListenerDispatcher with this holder.
        callSupport.setVisibility(hasCallSupport ^ true ? View.GONE : View.VISIBLE);
        callSupport.setTextColor(Color.parseColor(AppGlobals.primaryColor));
        callSupport.setOnClickListener(new ListenerDispatcher(21, this));
        // The plain value text is hidden for every scan-to-pay row that gets past the early
        // return.
        barcodeItemBinding.value.setVisibility(View.GONE);
        LinearLayout root = (LinearLayout) ((IconTextBinding) barcodeItemBinding.itemLink).rootView;
        String linkText = scanToPay.getLinkText();
        // The link row shows only for non-empty link text, and its taps navigate with the parsed
        // item.
        root.setVisibility(((linkText == null || linkText.length() == 0) ^ true) ? View.VISIBLE : View.GONE);
        ((TextView) ((IconTextBinding) barcodeItemBinding.itemLink).text).setText(scanToPay.getLinkText());
        ((TextView) ((IconTextBinding) barcodeItemBinding.itemLink).text).setTextColor(Color.parseColor(AppGlobals.primaryColor));
        ((TextView) ((IconTextBinding) barcodeItemBinding.itemLink).text).setOnClickListener(new ScanToPayClickListener(this, scanToPay, 0));
        // Both fields must be non-null to take the code branch; an empty string still counts as
        // present and then matches no known type.
        if (scanToPay.getBarcodeType() != null && scanToPay.getBarcodeValue() != null) {
            String barcodeType = scanToPay.getBarcodeType();
            // Known symbologies show the QR or barcode view; an "image" type is loaded as it is.
            barcode:
            {
                if (barcodeType != null) {
                    // A matching hash alone decides nothing: each case checks equals, and a
                    // mismatch or unknown type leaves the labeled block without touching the QR or
                    // barcode views.
                    switch (barcodeType.hashCode()) {
                        case -1310471633:
                            if (!barcodeType.equals("ean_13")) {
                                break barcode;
                            }
                            break;
                        case -867705627:
                            if (!barcodeType.equals("code_128")) {
                                break barcode;
                            }
                            break;
                        case -548859227:
                            if (!barcodeType.equals("PDF 417 (beta)")) {
                                break barcode;
                            }
                            break;
                        case 96274059:
                            if (!barcodeType.equals("ean_8")) {
                                break barcode;
                            }
                            break;
                        case 100313435:
                            // An "image" type skips the visibility setup below, so the QR and
                            // barcode views keep their current visibility while Picasso loads the
                            // value into the barcode view as an image address.
                            if (barcodeType.equals("image")) {
                                Picasso.get().load(scanToPay.getBarcodeValue()).into((AppCompatImageView) barcodeItemBinding.ivBarcode);
                            }
                            break barcode;
                        case 111486730:
                            if (!barcodeType.equals("upc_a")) {
                                break barcode;
                            }
                            break;
                        case 111486734:
                            if (!barcodeType.equals("upc_e")) {
                                break barcode;
                            }
                            break;
                        case 563217739:
                            if (!barcodeType.equals("qr_code")) {
                                break barcode;
                            }
                            break;
                        default:
                            break barcode;
                    }
                    AppCompatImageView qrCodeImage = (AppCompatImageView) barcodeItemBinding.ivQrcode;
                    // The case-insensitive test splits the matched types: "qr_code" shows the QR
                    // view and hides the barcode view, while a type such as "ean_13" does the
                    // reverse.
                    qrCodeImage.setVisibility(kotlin.text.StringsKt.equals(scanToPay.getBarcodeType(), "qr_code", true) ? View.VISIBLE : View.GONE);
                    AppCompatImageView barcodeImage = (AppCompatImageView) barcodeItemBinding.ivBarcode;
                    barcodeImage.setVisibility(true ^ kotlin.text.StringsKt.equals(scanToPay.getBarcodeType(), "qr_code", true) ? View.VISIBLE : View.GONE);
                    // Deferred to the barcode view's message queue, so the task runs after this
                    // bind returns, with the item and this holder.
                    barcodeImage.post(new DispatchTask(scanToPay, 22, this));
                }
            }
            // With a code shown, the message row is hidden and the link shrinks to 10sp with 32dp
            // of bottom padding.
            View messageFrame = ((ListItemBinding2) barcodeItemBinding.itemMessage).getFrameRoot();
            messageFrame.setVisibility(View.GONE);
            ((TextView) ((IconTextBinding) barcodeItemBinding.itemLink).text).setTextSize(10.0f);
            ((LinearLayout) ((IconTextBinding) barcodeItemBinding.itemLink).rootView).setPadding(0, 0, 0, (int) this.itemView.getResources().getDimension(R.dimen.padding_32dp));
        } else {
            ((TextView) ((IconTextBinding) barcodeItemBinding.itemLink).text).setTextSize(14.0f);
            ((LinearLayout) ((IconTextBinding) barcodeItemBinding.itemLink).rootView).setPadding(0, 0, 0, (int) this.itemView.getResources().getDimension(R.dimen.padding_16dp));
            // Without a code, the link is reset to 14sp with 16dp of bottom padding, and the
            // message row is cleared of padding and shown; both branches set size, padding and
            // visibility so a reused holder does not keep the other branch's values.
            View messageFrame = ((ListItemBinding2) barcodeItemBinding.itemMessage).getFrameRoot();
            messageFrame.setPadding(0, 0, 0, 0);
            View shownMessageFrame = ((ListItemBinding2) barcodeItemBinding.itemMessage).getFrameRoot();
            shownMessageFrame.setVisibility(View.VISIBLE);
            TextView headerText = (TextView) ((ListItemBinding2) barcodeItemBinding.itemMessage).itemIcon;
            String header = scanToPay.getHeader();
            // Unlike the checks above, blank text such as "  " also hides these views.
            headerText.setVisibility((header == null || kotlin.text.StringsKt.isBlank(header)) ? View.GONE : View.VISIBLE);
            ((TextView) ((ListItemBinding2) barcodeItemBinding.itemMessage).itemIcon).setText(scanToPay.getHeader());
            TextView copyText = (TextView) ((ListItemBinding2) barcodeItemBinding.itemMessage).rootView;
            String copy = scanToPay.getCopy();
            copyText.setVisibility((copy == null || kotlin.text.StringsKt.isBlank(copy)) ? View.GONE : View.VISIBLE);
            ((TextView) ((ListItemBinding2) barcodeItemBinding.itemMessage).rootView).setText(scanToPay.getCopy());
            ImageView imageView = (ImageView) ((ListItemBinding2) barcodeItemBinding.itemMessage).valueIcon;
            String icon = scanToPay.getIcon();
            imageView.setVisibility((icon == null || kotlin.text.StringsKt.isBlank(icon)) ? View.GONE : View.VISIBLE);
            // The icon is loaded even when hidden, then tinted with the primary colour, which must
            // parse as a valid colour.
            Glide.with(this.itemView).load(scanToPay.getIcon()).into((ImageView) ((ListItemBinding2) barcodeItemBinding.itemMessage).valueIcon);
            ((ImageView) ((ListItemBinding2) barcodeItemBinding.itemMessage).valueIcon).setImageTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
            ((ListItemBinding2) barcodeItemBinding.itemMessage).getFrameRoot().setOnClickListener(new ScanToPayClickListener(this, scanToPay, 1));
        }
        // After a successful parse, these remaining parts of the shared layout are always hidden.
        View altIdContainer = barcodeItemBinding.altIdContainer;
        altIdContainer.setVisibility(View.GONE);
        View offerDetails = barcodeItemBinding.offerDetails;
        offerDetails.setVisibility(View.GONE);
        ConstraintLayout constraintLayout = (ConstraintLayout) barcodeItemBinding.payContainer;
        constraintLayout.setVisibility(View.GONE);
    }
}
