package com.torlarel.app.activity;

/**
 * Marker interface without methods.
 */
public interface ActivityMarker {
}
