package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/**
 * A callback that the shrinker put in ML Kit's bundled barcode package: i is
 * called once the work it waits for is done. No library holds this type; the app's multi-role
 * classes implement it, and those with nothing to do keep the no-op default.
 */
public interface CompletionCallback {
    default void i() {
    }
}
