/*
 * Collects the views of fragment_redeem under a FrameLayout root by looking up eighteen ids and
 * casting each one to its field type. Two pairs of views are grouped into the StoreAddressBinding
 * and TagsBinding holders. bind is the only way to build the binding, so the caller must supply a
 * view that is already inflated.
 */
package com.good2go.app.databinding;

import android.view.View;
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
 * View binding of fragment_redeem, the coupon redemption screen: the coupon card (banner, tags,
 * texts, store address, countdown), the code card under it (barcode, scrolling text, redeem
 * time) and the accepted / not accepted buttons.
 */
public final class FragmentRedeemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button btnAccepted;
    public final Button btnNotAccepted;
    public final LinearLayout codeContainer;
    public final LinearLayout couponContainer;
    public final CircularProgressBar donutProgress;
    public final TextView headline;
    public final ImageView ivBanner;
    public final ImageView ivBarcode;
    public final LinearLayout redeemInfoContainer;
    public final TextView scrollText;
    /**
     * Holds the included address line; its text view is reached as storeAddress.tvAddress.
     */
    public final StoreAddressBinding storeAddress;
    public final TextView timeLeftText;
    public final TextView tvDiscount;
    public final TextView tvFinePrint;
    public final TextView tvRedeemTime;
    public final TagsBinding vTags;

    /** The included store address line. */
    public static final class StoreAddressBinding {
        public final LinearLayout root;
        public final TextView tvAddress;

        StoreAddressBinding(LinearLayout root, TextView tvAddress) {
            this.root = root;
            this.tvAddress = tvAddress;
        }
    }

    /** The included tags row. */
    public static final class TagsBinding {
        public final LinearLayout root;
        public final TextView label;

        TagsBinding(LinearLayout root, TextView label) {
            this.root = root;
            this.label = label;
        }
    }

    /**
     * The arguments arrive in the order of bind's ids array, so the two lists must change
     * together.
     */
    private FragmentRedeemBinding(FrameLayout rootView, Button btnAccepted, Button btnNotAccepted,
            LinearLayout codeContainer, LinearLayout couponContainer, CircularProgressBar donutProgress,
            TextView headline, ImageView ivBanner, ImageView ivBarcode, LinearLayout redeemInfoContainer,
            TextView scrollText, StoreAddressBinding storeAddress, TextView timeLeftText, TextView tvDiscount,
            TextView tvFinePrint, TextView tvRedeemTime, TagsBinding vTags) {
        this.rootView = rootView;
        this.btnAccepted = btnAccepted;
        this.btnNotAccepted = btnNotAccepted;
        this.codeContainer = codeContainer;
        this.couponContainer = couponContainer;
        this.donutProgress = donutProgress;
        this.headline = headline;
        this.ivBanner = ivBanner;
        this.ivBarcode = ivBarcode;
        this.redeemInfoContainer = redeemInfoContainer;
        this.scrollText = scrollText;
        this.storeAddress = storeAddress;
        this.timeLeftText = timeLeftText;
        this.tvDiscount = tvDiscount;
        this.tvFinePrint = tvFinePrint;
        this.tvRedeemTime = tvRedeemTime;
        this.vTags = vTags;
    }

    /**
     * Returns the FrameLayout that was passed to bind, which is the view the caller inflated.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentRedeemBinding bind(View rootView) {
        // The array order fixes the casts below. Indexes 10 and 11 (storeAddress, tvAddress) and
        // 16 and 17 (vTags, label) become the two nested bindings, and every other index goes to
        // one field. Moving an id without moving its index below casts the wrong view.
        int[] ids = {R.id.btnAccepted, R.id.btnNotAccepted, R.id.codeContainer, R.id.couponContainer,
                R.id.donutProgress, R.id.headline, R.id.ivBanner, R.id.ivBarcode, R.id.redeemInfoContainer,
                R.id.scrollText, R.id.storeAddress, R.id.tvAddress, R.id.timeLeftText, R.id.tvDiscount,
                R.id.tvFinePrint, R.id.tvRedeemTime, R.id.vTags, R.id.label};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // tvAddress and label are searched from the fragment root like the rest, not from
            // within their included layouts.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first id not found stops bind with a NullPointerException naming its resource,
            // and the ids after it are not looked up.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // For example, views[11] is the view with id tvAddress and goes into StoreAddressBinding
        // next to its container views[10]. rootView must be a FrameLayout for the cast.
        return new FragmentRedeemBinding((FrameLayout) rootView, (Button) views[0], (Button) views[1],
                (LinearLayout) views[2], (LinearLayout) views[3], (CircularProgressBar) views[4], (TextView) views[5],
                (ImageView) views[6], (ImageView) views[7], (LinearLayout) views[8], (TextView) views[9],
                new StoreAddressBinding((LinearLayout) views[10], (TextView) views[11]), (TextView) views[12],
                (TextView) views[13], (TextView) views[14], (TextView) views[15],
                new TagsBinding((LinearLayout) views[16], (TextView) views[17]));
    }
}
