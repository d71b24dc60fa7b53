package app.session4;

/**
 * A feature that watches for the app's rating dialog (the detection flag it holds says whether
 * detection is on).
 */
public interface RatingDetector {
}
