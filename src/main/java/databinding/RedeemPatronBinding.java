/*
 * Holds the redemption layout's views for its screen code. inflate creates the layout and passes
 * it to bind, which looks up twenty views by id in a fixed order and hands the array to the
 * private constructor. The constructor reads them back by position, so the ids array and the
 * constructor's indices must stay in step. Three more views, k, r and u, are taken in the
 * constructor itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.good2go.app.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * View binding of fragment_redeem_patron, the reward redemption screen: the coupon card (image,
 * subject, expiry and location lines, store address, countdown), the code card under it (barcode,
 * redeem time) and the accepted / not accepted buttons. The countdown's ring and the accept
 * button are also reachable as progressBar and actionButton, the names the countdown timer uses.
 */
public final class RedeemPatronBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button btnAccepted;
    public final Button actionButton;
    public final Button btnNotAccepted;
    public final LinearLayout codeContainer;
    public final LinearLayout couponContainer;
    public final CircularProgressBar donutProgress;
    public final CircularProgressBar progressBar;
    public final TextView expiry;
    public final ImageView iconExpiry;
    public final ImageView iconLocation;
    public final ImageView imgView;
    public final ImageView ivBarcode;
    public final LinearLayout llButtons;
    public final TextView location;
    public final LinearLayout locationContainer;
    public final StoreAddressBinding storeAddressContainer;
    public final TextView subject;
    public final TextView subtitleText;
    public final TextView timerText;
    public final TextView titleText;
    public final TextView tvRedeemTime;

    /** The included store address block; contentView holds the address text. */
    public static final class StoreAddressBinding {
        public final LinearLayout root;
        public final View contentView;

        /**
         * Built only from the views at positions 13 and 14: the included block's root and its
         * contentView child.
         */
        StoreAddressBinding(LinearLayout root, View contentView) {
            this.root = root;
            this.contentView = contentView;
        }
    }

    /**
     * v must be the array bind builds, where position i holds the view for ids[i]; inserting an id
     * shifts every later field.
     */
    private RedeemPatronBinding(FrameLayout rootView, View[] v) {
        this.rootView = rootView;
        this.btnAccepted = (Button) v[0];
        // actionButton and btnAccepted are the same Button (position 0), so a listener or text set
        // through either name applies to both.
        this.actionButton = (Button) v[0];
        this.btnNotAccepted = (Button) v[1];
        this.codeContainer = (LinearLayout) v[2];
        this.couponContainer = (LinearLayout) v[3];
        this.donutProgress = (CircularProgressBar) v[4];
        // progressBar is the same ring as donutProgress (position 4).
        this.progressBar = (CircularProgressBar) v[4];
        this.expiry = (TextView) v[5];
        this.iconExpiry = (ImageView) v[6];
        this.iconLocation = (ImageView) v[7];
        this.imgView = (ImageView) v[8];
        this.ivBarcode = (ImageView) v[9];
        this.llButtons = (LinearLayout) v[10];
        this.location = (TextView) v[11];
        this.locationContainer = (LinearLayout) v[12];
        // The store address block takes two positions: 13 is its root, and 14 is the contentView
        // inside it, looked up from the outer root like the rest.
        this.storeAddressContainer = new StoreAddressBinding((LinearLayout) v[13], v[14]);
        this.subject = (TextView) v[15];
        this.subtitleText = (TextView) v[16];
        this.timerText = (TextView) v[17];
        this.titleText = (TextView) v[18];
        this.tvRedeemTime = (TextView) v[19];
        // k is the ivBarcode view again. r and u come from findViewById and are not in bind's
        // required list, so either is null when the layout has no view with that id.
        this.k = this.ivBarcode;
        this.r = rootView.findViewById(R.id.tvBarcode);
        this.u = rootView.findViewById(R.id.tvBarcodeValue);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated against parent only for its layout params and added by hand when attachToParent is
     * set; parent must then be non-null, or addView throws.
     */
    public static RedeemPatronBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_redeem_patron, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RedeemPatronBinding bind(View rootView) {
        int[] ids = {R.id.btnAccepted, R.id.btnNotAccepted, R.id.codeContainer, R.id.couponContainer,
                R.id.donutProgress, R.id.expiry, R.id.iconExpiry, R.id.iconLocation, R.id.imgView, R.id.ivBarcode,
                R.id.llButtons, R.id.location, R.id.locationContainer, R.id.storeAddressContainer, R.id.contentView,
                R.id.subject, R.id.subtitleText, R.id.timerText, R.id.titleText, R.id.tvRedeemTime};
        View[] views = new View[ids.length];
        // Every view is required: the loop stops at the first null and throws with that id's
        // resource name, so a layout missing both expiry and subject reports expiry (position 5)
        // only.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // rootView must be a FrameLayout, or this cast throws ClassCastException.
        return new RedeemPatronBinding((FrameLayout) rootView, views);
    }

    /** The barcode image (ivBarcode), the code shown under it, and the code as plain text. */
    public final ImageView k;
    public final TextView r;
    public final TextView u;
}
