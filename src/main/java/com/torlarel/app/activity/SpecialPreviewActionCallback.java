/*
 * Dialog callback for a special preview. It records the preview as seen, then either opens its
 * feature or passes the route list back to the activity's preview display.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.Feature;
import com.torlarel.app.model.SpecialPreviewData;

import callbacks.IgnoringCallback;
import app.data2.SurveyActions;
import app.ui.ButtonVariant;
import app.ui.DialogCallback;

import java.util.List;

public final class SpecialPreviewActionCallback implements DialogCallback {

    public final NavigationBaseActivity activity;
    public final SpecialPreviewData previewData;
    public final List routes;

    public SpecialPreviewActionCallback(NavigationBaseActivity activity, SpecialPreviewData previewData, List routes) {
        this.activity = activity;
        this.previewData = previewData;
        this.routes = routes;
    }

    @Override
    public final void onCancel() {
        SpecialPreviewData previewData = this.previewData;
        boolean sessionFilter = previewData.sessionFilter;
        NavigationBaseActivity activity = this.activity;
        // Previews with sessionFilter set are remembered only in the activity's shownSpecialIds;
        // others are reported to the server with the result ignored.
        if (!sessionFilter) {
            String id = previewData.getId();
            SurveyActions.getRtService().saveAction("preview_special", "Android", id, "preview_special").enqueue(new IgnoringCallback());
        } else {
            activity.shownSpecialIds.add(previewData);
        }
        List list = routes;
        // The list is handed back only when it holds more than one entry; with a single entry,
        // nothing further is shown.
        if (list.size() > 1) {
            NavigationBaseActivity.showSpecialPreview(activity, list);
        }
    }

    @Override
    public final void onConfirm() {
        SpecialPreviewData previewData = this.previewData;
        boolean sessionFilter = previewData.sessionFilter;
        NavigationBaseActivity activity = this.activity;
        if (!sessionFilter) {
            String id = previewData.getId();
            SurveyActions.getRtService().saveAction("preview_special", "Android", id, "preview_special").enqueue(new IgnoringCallback());
        } else {
            activity.shownSpecialIds.add(previewData);
        }
        // Confirming a preview without a route type behaves like cancel; with a route type, the
        // feature is opened with the secondary button variant and the list is not shown again.
        if (previewData.getRouteType() == null) {
            List list = routes;
            if (list.size() > 1) {
                NavigationBaseActivity.showSpecialPreview(activity, list);
            }
        } else {
            activity.openFeature(new Feature(previewData), ButtonVariant.SECONDARY);
        }
    }
}
