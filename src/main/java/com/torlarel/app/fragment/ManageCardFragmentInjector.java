package com.torlarel.app.fragment;

/**
 * Injector of ManageCardFragment: the fragment component implements it, and ManageCardFragment
 * casts its generated component to it before reading the singleton component's providers. It
 * declares no members.
 */
public interface ManageCardFragmentInjector {
}
