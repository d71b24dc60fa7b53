package textstyle;

/** The unspecified text foreground: no brush, and a NaN alpha. */
public final class ReceiptsFragment implements ForegroundStyle {
    public static final ReceiptsFragment NONE = new ReceiptsFragment();

    private ReceiptsFragment() {
    }

    @Override
    public float getAlpha() {
        return Float.NaN;
    }
}
