package com.torlarel.app.fragment;

/**
 * Injector of BusinessContactSheet: the fragment component implements it, and the Hilt base of BusinessContactSheet casts its
 * generated component to it before reading the singleton component's providers. It declares no
 * members.
 */
public interface BusinessContactSheet_GeneratedInjector {
}
