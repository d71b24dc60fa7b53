/*
 * Lifecycle event that carries a RatingDialogData instance; toString names it
 * RatingDialogDataReady.
 */
package session.model;

import app.rating.RatingDialogData;

public final class RatingDialogDataReady extends LifecycleEvent {
    public final RatingDialogData ratingData;

    public RatingDialogDataReady(RatingDialogData ratingData) {
        this.ratingData = ratingData;
    }

}
