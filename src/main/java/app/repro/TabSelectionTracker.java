/*
 * Turns a tab selection or reselection into a recorded step for the given ActivityTrace. It writes
 * a readable description into the shared details object of dataHolder and passes it to
 * stepRecorder. For icon-only tabs it instead hands the drawable to a background task with a
 * ButtonClickListener callback. After the first such call the tracker removes itself from the
 * layout's selected listeners, so later selections no longer reach it through that list.
 */
package app.repro;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.core.impl.i0_2;

import app.animation.AnimationCallback;
import app.core2.ImageProcessor;
import app.exec.ThreadPools;
import app.tabs.TabItem;
import app.tabs.TabSelectionListener;
import app.tracking.AttachmentUploadCallback;
import utils.AppUtils;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionTracker implements TabSelectionListener {

    public final ImageProcessor dataHolder;
    public final TabLayout tabLayout;
    public final AttachmentUploadCallback stepRecorder;
    public final ActivityTrace activityTrace;

    public TabSelectionTracker(ImageProcessor dataHolder, TabLayout tabLayout, AttachmentUploadCallback stepRecorder, ActivityTrace activityTrace) {
        this.dataHolder = dataHolder;
        this.tabLayout = tabLayout;
        this.stepRecorder = stepRecorder;
        this.activityTrace = activityTrace;
    }

    @Override
    public final void onTabReselected(TabItem tab) {
        recordTabSelection(tab, tabLayout);
    }

    @Override
    public final void onTabSelected(TabItem tab) {
        recordTabSelection(tab, tabLayout);
    }

    @Override
    public final void onTabUnselected(TabItem tab) {
    }

    /**
     * The first matching case wins. Tab text gives the button "<text>", so text Home gives the
     * button "Home". With no text, a missing icon or an ignored layout falls back to the view's
     * content description, or to "a button" when that is empty or the view is null. Otherwise the
     * icon path runs in the background.
     */
    public final void recordTabSelection(TabItem tab, TabLayout layout) {
        AnimationCallback details;
        if (tab != null) {
            if (!TextUtils.isEmpty(tab.text)) {
                String format = String.format("the button \"%s\"", tab.text.toString());
                ImageProcessor processor = this.dataHolder;
                details = (AnimationCallback) processor.details;
                // details is the same object on every call, so this overwrites any earlier
                // description before recording.
                details.description = format;
                this.stepRecorder.recordStep(this.activityTrace, details);
            } else if (tab.icon == null || AppUtils.isViewIgnored(layout)) {
                View view = tab.view;
                if (TextUtils.isEmpty(view == null ? null : view.getContentDescription())) {
                    details = (AnimationCallback) this.dataHolder.details;
                    details.description = "a button";
                    this.stepRecorder.recordStep(this.activityTrace, details);
                } else {
                    Object[] formatArgs = new Object[1];
                    View tabView = tab.view;
                    formatArgs[0] = tabView != null ? tabView.getContentDescription() : null;
                    String description = String.format("the button \"%s\"", formatArgs);
                    ImageProcessor processor = this.dataHolder;
                    details = (AnimationCallback) processor.details;
                    details.description = description;
                    this.stepRecorder.recordStep(this.activityTrace, details);
                }
            } else {
                // Tab has only an icon: describe it from the drawable
                Drawable drawable = tab.icon;
                ImageProcessor processor = this.dataHolder;
                // The timestamp is taken when the selection happens, before the background task
                // starts.
                long currentTimeMillis = System.currentTimeMillis();
                ButtonClickListener callback = new ButtonClickListener(processor, this.stepRecorder, this.activityTrace);
                if (drawable != null) {
                    ThreadPools.execute(new i0_2(currentTimeMillis, drawable, callback));
                }
            }
        } else {
            // A null tab records details with whatever description it already holds.
            details = (AnimationCallback) this.dataHolder.details;
            this.stepRecorder.recordStep(this.activityTrace, details);
        }
        // Runs on every path, including right after the icon task is queued rather than after it
        // finishes.
        layout.selectedListeners.remove(this);
    }

}
