/*
 * Dialog callback for a single special preview that opens its feature on confirm and does nothing
 * on cancel.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.model.SpecialPreviewData;

import app.ui.ButtonVariant;
import app.ui.DialogCallback;

public final class SpecialPreviewCallback implements DialogCallback {
    public final NavigationBaseActivity activity;
    public final SpecialPreviewData previewData;

    public SpecialPreviewCallback(NavigationBaseActivity activity, SpecialPreviewData previewData) {
        this.activity = activity;
        this.previewData = previewData;
    }

    @Override
    public final void onConfirm() {
        RouteInfo previewData = this.previewData;
        // Previews without a route type have nothing to open, so confirming them does nothing
        // here.
        if (previewData.getRouteType() != null) {
            Feature feature = new Feature(previewData);
            // The secondary button variant is passed through to openFeature.
            ButtonVariant buttonStyle = ButtonVariant.SECONDARY;
            activity.openFeature(feature, buttonStyle);
        }
    }

    @Override
    public final void onCancel() {
        //do nothing
    }
}
