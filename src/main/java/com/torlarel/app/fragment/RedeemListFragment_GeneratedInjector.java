package com.torlarel.app.fragment;

/**
 * Injector of RedeemListFragment: the fragment component implements it, and the Hilt base of RedeemListFragment casts its
 * generated component to it before reading the singleton component's providers. It declares no
 * members.
 */
public interface RedeemListFragment_GeneratedInjector {
}
