package com.torlarel.app.activity;

/** Marks the activity component that can inject NavigationBaseActivity (see HiltBaseActivity). */
public interface NavigationBaseActivityInjector {
}
