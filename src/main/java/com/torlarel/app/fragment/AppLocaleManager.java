package com.torlarel.app.fragment;

/**
 * Injector type of DiscountDetailFragment: HiltFragment.inject casts the fragment's component to it
 * before injecting. Declares no members; FragmentComponentImpl implements it.
 */
public interface AppLocaleManager {
}
