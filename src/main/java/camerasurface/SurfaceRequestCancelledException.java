package camerasurface;

/** A surface request was cancelled before a surface was provided. */
public final class SurfaceRequestCancelledException extends RuntimeException {
    public SurfaceRequestCancelledException(String message, Throwable cause) {
        super(message, cause);
    }
}
