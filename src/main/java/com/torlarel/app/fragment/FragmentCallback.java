/*
 * Marker interface with no methods; holders only pass it around as a type.
 */
package com.torlarel.app.fragment;

public interface FragmentCallback {}
