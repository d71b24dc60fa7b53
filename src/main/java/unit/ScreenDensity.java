package unit;

/** Screen density and font scale, with the dp/px conversions that follow from them. */
public interface ScreenDensity {
    float getDensity();

    float getFontScale();

    /** dp to pixels: 10dp at density 2.0 is 20px. */
    default float toPx(float dp) {
        return dp * getDensity();
    }

    /** pixels to dp: 20px at density 2.0 is 10dp. */
    default float toDp(float px) {
        return px / getDensity();
    }
}
