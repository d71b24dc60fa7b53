/*
 * Declares no methods; it serves only as a type that classes can implement.
 */
package com.torlarel.app.fragment;

public interface FragmentMarker {
}
