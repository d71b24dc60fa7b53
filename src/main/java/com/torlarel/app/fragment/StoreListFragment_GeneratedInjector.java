package com.torlarel.app.fragment;

/**
 * Injector of StoreListFragment: the fragment component implements it, and the Hilt base of StoreListFragment casts its
 * generated component to it before reading the singleton component's providers. It declares no
 * members.
 */
public interface StoreListFragment_GeneratedInjector {
}
