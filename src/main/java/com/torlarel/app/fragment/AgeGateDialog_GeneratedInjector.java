package com.torlarel.app.fragment;

/**
 * Injector of AgeGateDialog: the fragment component implements it, and the Hilt base of AgeGateDialog casts its
 * generated component to it before reading the singleton component's providers. It declares no
 * members.
 */
public interface AgeGateDialog_GeneratedInjector {
}
