package com.torlarel.app.fragment;

/**
 * What a confirm dialog calls back when its action is confirmed. The implementations
 * (app.carwash.FragmentActionListener) carry a kind and the host fragment, and the dialog's click
 * handler (ActionClickListener) picks the host's action by that kind.
 */
public interface ActionCallback {
}
