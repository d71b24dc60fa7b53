package com.torlarel.app.fragment;

/**
 * Injector of RTWebViewFragment: the fragment component implements it, and the Hilt base of RTWebViewFragment casts its
 * generated component to it before reading the singleton component's providers. It declares no
 * members.
 */
public interface RTWebViewFragment_GeneratedInjector {
}
