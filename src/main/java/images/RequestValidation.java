package images;

/**
 * Refuses image data that an async image cannot load: bitmaps, vectors and painters are shown
 * with androidx.compose.foundation.Image instead.
 */
public final class RequestValidation {
    private RequestValidation() {
    }

    /** Always throws; the declared return type lets callers write {@code throw unsupportedType(..)}. */
    public static Void unsupportedType(String name) {
        throw new IllegalArgumentException("Unsupported type: " + name + ". If you wish to display this " + name + ", use androidx.compose.foundation.Image.");
    }
}
