/*
 * Binds one barcode card in the discount feed from a JSON section. Gson parses the section's
 * "barcode" member into a Barcode, and the code then sets the header image, call-support link,
 * card number, QR or linear code image, alternate ID, applied-offers row and bank-account row.
 * Card-wide values come from the Element given at construction: the header image, call-support
 * number, height ratio and icons. Per-item values come from the parsed Barcode. Each optional row
 * is shown only when its data is present, so a section without "barcode" yields a card with most
 * rows hidden.
 */
package app.feed.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.good2go.app.R;
import com.torlarel.app.feed.model.Barcode;
import com.torlarel.app.feed.model.LinkBankAccount;
import com.torlarel.app.feed.model.OffersApplied;
import com.torlarel.app.model.Element;
import com.squareup.picasso.Picasso;

import app.actions.ActionHandler;
import app.binding.BarcodeItemBinding;
import app.binding.IconTextBinding;
import app.binding.ListItemBinding2;
import app.player.ui.ListenerDispatcher;
import app.ui.AppGlobals;
import diagnostics.DispatchTask;

/**
 * All state is final and set once in the constructor. bind may run many times on one recycled
 * holder, so a view that a given bind does not set keeps the value from an earlier bind.
 */
public final class BarcodeViewHolder extends BaseFeedViewHolder {
    public static final int VISIBLE_FLAG = 0;
    public static final int VIEW_TYPE = 0;
    public final BarcodeItemBinding binding;
    public final Element element;
    /**
     * May be null; both click listeners then do nothing on tap.
     */
    public final ActionHandler listener;

    /**
     * Element must be non-null, and the binding's root must be a FrameLayout, because it is cast
     * for the superclass.
     */
    public BarcodeViewHolder(BarcodeItemBinding barcodeItemBinding, Element element, ActionHandler actionHandler) {
        super((FrameLayout) barcodeItemBinding.rootView);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
        FrameLayout root = (FrameLayout) barcodeItemBinding.rootView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = barcodeItemBinding;
        this.element = element;
        this.listener = actionHandler;
    }

    @Override
    public final void bind(com.google.gson.JsonObject sections) {
        String barcodeType = null;
        String barcodeValue = null;
        // A null sections object or a missing "barcode" key hands Gson a null string, and fromJson
        // returns null for it. That is why every later use checks barcode for null.
        Barcode barcode = (Barcode) new com.google.gson.Gson().fromJson(sections != null ? sections.get("barcode") != null ? sections.get("barcode").toString() : null : null, Barcode.class);
        BarcodeItemBinding barcodeItemBinding = this.binding;
        // Clipping is turned on for the image's grandparent container, so its children are clipped
        // to that container's outline.
        View view = (View) ((AppCompatImageView) barcodeItemBinding.image).getParent().getParent();
        if (view != null) {
            view.setClipToOutline(true);
        }
        View root = ((ListItemBinding2) barcodeItemBinding.itemMessage).getFrameRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // 8 is View.GONE; i stays 8 unless the card number is to be shown, and it later becomes
        // the card number's visibility.
        int i = 8;
        // The message item and the link item are hidden on every bind, whatever the data.
        root.setVisibility(View.GONE);
        LinearLayout root2 = (LinearLayout) ((IconTextBinding) barcodeItemBinding.itemLink).rootView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        root2.setVisibility(View.GONE);
        AppCompatImageView image = (AppCompatImageView) barcodeItemBinding.image;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(image, "image");
        Element element = this.element;
        String headerImage = element.getHeaderImage();
        // i2 is the arrow's visibility; it starts as GONE (8) until a route or a route type is
        // found.
        int i2 = 8;
        boolean z;
        if (headerImage == null || headerImage.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        // The empty flag is inverted, so the header image shows only when a non-empty URL exists.
        z = z ^ true;
        image.setVisibility(z ? View.VISIBLE : View.GONE);
        TextView textView = barcodeItemBinding.tvCallSupport;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvCallSupport");
        // getFeatures() is used without a null check here and below, so the Element must carry
        // features.
        String callSupportNumber = element.getFeatures().getCallSupportNumber();
        boolean z2;
        if (callSupportNumber == null || callSupportNumber.length() == 0) {
            z2 = true;
        } else {
            z2 = false;
        }
        boolean z3;
        if (z2 ^ true) {
            z3 = true;
        } else {
            z3 = false;
        }
        textView.setVisibility(z3 ? View.VISIBLE : View.GONE);
        // Color.parseColor throws IllegalArgumentException if AppGlobals.primaryColor is not a
        // color string it can parse.
        textView.setTextColor(Color.parseColor(AppGlobals.primaryColor));
        textView.setOnClickListener(new ListenerDispatcher(20, this));
        TextView textView2 = barcodeItemBinding.value;
        boolean z4;
        // Only an explicit TRUE shows the card number; null or false leaves it GONE.
        if (barcode != null && kotlin.jvm.internal.Intrinsics.areEqual(barcode.getShowCardNumber(), Boolean.TRUE)) {
            z4 = true;
        } else {
            z4 = false;
        }
        if (z4) {
            i = 0;
        }
        textView2.setVisibility(i);
        if (barcode != null) {
            barcodeValue = barcode.getBarcodeValue();
        }
        textView2.setText(barcodeValue);
        // The header height is ratio × (screen width − padding_32dp), with a ratio of 0.28 when
        // the ratio is missing or zero. For example, a width of 1080 px and padding of 84 px give
        // 0.28 × 996 = 278.88, which rounds to 279 px.
        float f = (element.getHeightRatio() == null || kotlin.jvm.internal.Intrinsics.areEqual(element.getHeightRatio(), 0.0f)) ? 0.28f : element.getHeightRatio().floatValue();
        View view2 = this.itemView;
        float dimension = view2.getResources().getDimension(R.dimen.padding_32dp);
        int i3 = view2.getResources().getDisplayMetrics().widthPixels;
        android.view.ViewGroup.LayoutParams lp = image.getLayoutParams();
        // -1 is MATCH_PARENT, so the image spans the full width and only its height is computed.
        lp.width = -1;
        lp.height = kotlin.math.MathKt.roundToInt(f * (((float) i3) - dimension));
        image.setLayoutParams(lp);
        Glide.with(view2).load(element.getHeaderImage()).into(image);
        if (barcode != null) {
            barcodeType = barcode.getBarcodeType();
        }
        // A null type, like an unlisted type in the default branch, leaves both code image views
        // as an earlier bind of this recycled holder left them.
        if (barcodeType != null) {
            switch (barcodeType) {
                case "ean_13":
                case "code_128":
                case "PDF 417 (beta)":
                case "ean_8":
                case "upc_a":
                case "upc_e":
                // All the listed formats share one branch. Exactly "qr_code" shows the QR view;
                // every other listed type shows the linear view. The follow-up work is posted to
                // ivBarcode, so it runs later on the UI thread, after bind returns.
                case "qr_code": {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) binding.ivQrcode;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivQrcode");
                    appCompatImageView.setVisibility(kotlin.text.StringsKt.equals(barcode.getBarcodeType(), "qr_code", true) ? View.VISIBLE : View.GONE);
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) binding.ivBarcode;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivBarcode");
                    appCompatImageView2.setVisibility(!kotlin.text.StringsKt.equals(barcode.getBarcodeType(), "qr_code", true) ? View.VISIBLE : View.GONE);
                    appCompatImageView2.post(new DispatchTask(barcode, 21, this));
                    break;
                }
                case "image": {
                    // Image codes are loaded directly from the barcode value
                    ((AppCompatImageView) binding.ivQrcode).setVisibility(View.GONE);
                    ((AppCompatImageView) binding.ivBarcode).setVisibility(View.VISIBLE);
                    Picasso picasso = Picasso.get();
                    String value = barcode.getBarcodeValue();
                    picasso.load(value).into((AppCompatImageView) binding.ivBarcode);
                    break;
                }
                default:
                    break;
            }
        }
        View root3 = binding.altIdContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root3, "altIdContainer");
        String codeType;
        if (barcode != null) {
            codeType = barcode.getAltId();
        } else {
            codeType = null;
        }
        boolean z5 = false;
        // The alternate-ID row shows only for a non-empty alternate ID.
        if (codeType != null && codeType.length() != 0) {
            z5 = true;
        }
        root3.setVisibility(z5 ? View.VISIBLE : View.GONE);
        binding.altId.setText(barcode != null ? barcode.getAltId() : null);
        // The caption beside the alternate ID comes from the Element's features, not from the
        // barcode.
        binding.altIdText.setText(element.getFeatures().getAltIdCopy());
        root3 = binding.offerDetailsContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root3, "offerDetailsContainer");
        OffersApplied offerApplied;
        if (barcode != null) {
            offerApplied = barcode.getOffersApplied();
        } else {
            offerApplied = null;
        }
        // The offer row shows whenever offersApplied exists, even when its header is null.
        root3.setVisibility(offerApplied != null ? View.VISIBLE : View.GONE);
        String header = null;
        if (!(barcode == null || (offerApplied = barcode.getOffersApplied()) == null)) {
            header = offerApplied.getHeader();
        }
        TextView offerDetails = binding.offerDetails;
        offerDetails.setText(header);
        // Type 0 makes a tap on the offer text navigate with the OffersApplied object.
        offerDetails.setOnClickListener(new BarcodeClickListener(this, barcode, 0));
        root3 = (ConstraintLayout) binding.payContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root3, "payContainer");
        LinkBankAccount linkBankAccount;
        if (barcode != null) {
            linkBankAccount = barcode.getLinkBankAccount();
        } else {
            linkBankAccount = null;
        }
        // From here on root3 refers to payContainer; the type 1 listener is attached to it at the
        // end.
        root3.setVisibility(linkBankAccount != null ? View.VISIBLE : View.GONE);
        String label = null;
        if (!(barcode == null || (linkBankAccount = barcode.getLinkBankAccount()) == null)) {
            label = linkBankAccount.getLabel();
        }
        binding.payHeadline.setText(label);
        String finePrint = null;
        if (!(barcode == null || (linkBankAccount = barcode.getLinkBankAccount()) == null)) {
            finePrint = linkBankAccount.getFinePrint();
        }
        TextView payFinePrint = binding.payFinePrint;
        payFinePrint.setText(finePrint);
        ImageView img = (ImageView) binding.offerDetailsImage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(img, "offerDetailsImage");
        String offerAppliedIcon = element.getFeatures().getOfferAppliedIcon();
        boolean z6;
        if (offerAppliedIcon != null && offerAppliedIcon.length() > 0) {
            z6 = true;
        } else {
            z6 = false;
        }
        img.setVisibility(z6 ? View.VISIBLE : View.GONE);
        Glide.with(view2).load(element.getFeatures().getOfferAppliedIcon()).into(img);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(payFinePrint, "payFinePrint");
        if (barcode != null) {
            linkBankAccount = barcode.getLinkBankAccount();
        }
        if (linkBankAccount != null) {
            finePrint = linkBankAccount.getFinePrint();
        }
        boolean z7 = false;
        if (finePrint != null && finePrint.length() != 0) {
            z7 = true;
        }
        // The headline is set whatever its value, but the fine-print line shows only when its text
        // is non-empty.
        payFinePrint.setVisibility(z7 ? View.VISIBLE : View.GONE);
        ImageView imageView2 = (ImageView) binding.arrow;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "arrow");
        if (barcode != null) {
            linkBankAccount = barcode.getLinkBankAccount();
        } else {
            linkBankAccount = null;
        }
        String route;
        if (linkBankAccount != null) {
            route = linkBankAccount.getRoute();
        } else {
            route = null;
        }
        // The arrow shows only when the bank account link leads somewhere
        if (route == null) {
            if (barcode != null) {
                linkBankAccount = barcode.getLinkBankAccount();
            } else {
                linkBankAccount = null;
            }
            String routeType;
            if (linkBankAccount != null) {
                routeType = linkBankAccount.getRouteType();
            } else {
                routeType = null;
            }
            // Either a route or a route type is enough to show the arrow; if both are null, it
            // stays GONE.
            if (routeType != null) {
                i2 = 0;
            }
        } else {
            i2 = 0;
        }
        imageView2.setVisibility(i2);
        RequestManager f2 = Glide.with(view2);
        String leftIcon = null;
        if (barcode != null) {
            linkBankAccount = barcode.getLinkBankAccount();
        }
        if (linkBankAccount != null) {
            leftIcon = linkBankAccount.getLeftIcon();
        }
        f2.load(leftIcon).into((ImageView) binding.add);
        // The whole pay container is tappable and navigates with the bank-account link.
        root3.setOnClickListener(new BarcodeClickListener(this, barcode, 1));
    }
}
