/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.torlarel.app.activity;

public interface ResponseCallback {}
