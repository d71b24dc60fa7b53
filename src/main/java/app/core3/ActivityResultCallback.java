package app.core3;

/**
 * The platform part of an ML Kit logging event's system information, as a RequestConfig carries
 * it from its LogSettings builder into the encoded log record (null while the builder has none).
 */
public final class ActivityResultCallback {
}
