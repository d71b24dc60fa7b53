package app.core2;

import android.view.View;

import steps.StepDescriptor;

/**
 * Builds the repro step for a touched view. step is filled in once it is known how to name the
 * view.
 */
public final class ViewTracker {
    public final StepDescriptor step;

    public ViewTracker(StepDescriptor step) {
        this.step = step;
    }

    /**
     * Whether the view can be named in a step: it has a content description that is not blank.
     * Views without one are recorded under a generic name.
     */
    public boolean isTrackable(View view) {
        if (view == null) {
            return false;
        }
        CharSequence description = view.getContentDescription();
        return description != null && description.toString().trim().length() > 0;
    }
}
