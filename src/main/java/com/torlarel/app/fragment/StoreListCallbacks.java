/*
 * Declares no members, so implementing it places no obligations on a class.
 */
package com.torlarel.app.fragment;

public interface StoreListCallbacks {
}
