package app.rating;

/**
 * What the SDK learned about an in-app rating dialog that was shown, handed on with the session's
 * RatingDialogDataReady event.
 */
public final class RatingDialogData {
}
