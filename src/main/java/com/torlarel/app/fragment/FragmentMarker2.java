/*
 * Marker interface with no members, so implementing it adds no methods.
 */
package com.torlarel.app.fragment;

public interface FragmentMarker2 {
}
