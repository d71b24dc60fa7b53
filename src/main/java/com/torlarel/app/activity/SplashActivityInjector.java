package com.torlarel.app.activity;

/** Marks the activity component that can inject SplashActivity (see HiltBaseActivity). */
public interface SplashActivityInjector {
}
