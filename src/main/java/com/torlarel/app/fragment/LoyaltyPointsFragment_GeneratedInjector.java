package com.torlarel.app.fragment;

/**
 * Injector of LoyaltyPointsFragment: the fragment component implements it, and the Hilt base of LoyaltyPointsFragment casts its
 * generated component to it before reading the singleton component's providers. It declares no
 * members.
 */
public interface LoyaltyPointsFragment_GeneratedInjector {
}
