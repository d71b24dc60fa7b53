/*
 * Binds the three children of layout_modal_footer under its LinearLayout root;
 * FragmentModalBinding calls bind on the included footer view.
 */
package com.good2go.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.good2go.app.R;

/**
 * View binding of layout_modal_footer: the modal's payment footer (icon, payment detail text and
 * the "change" link).
 */
public final class LayoutModalFooterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView change;
    public final ImageView icon;
    public final TextView payDetail;

    private LayoutModalFooterBinding(LinearLayout rootView, TextView change, ImageView icon, TextView payDetail) {
        this.rootView = rootView;
        this.change = change;
        this.icon = icon;
        this.payDetail = payDetail;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutModalFooterBinding bind(View rootView) {
        // id is updated before each lookup, so on a null result the error names the first missing
        // child. The children are checked in the order change, icon, payDetail.
        int id = R.id.change;
        TextView change = ViewBindings.findChildViewById(rootView, id);
        if (change != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.payDetail;
                TextView payDetail = ViewBindings.findChildViewById(rootView, id);
                if (payDetail != null) {
                    // rootView must be a LinearLayout, the footer's root type, or the cast throws.
                    return new LayoutModalFooterBinding((LinearLayout) rootView, change, icon, payDetail);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
