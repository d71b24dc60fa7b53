package com.bumptech.glide.manager;

/**
 * The shrunk name of Glide's LifecycleListener as the app's multi-role classes implement it:
 * g, d and f are the shrunk names of onStart, onStop and onDestroy, to which the served callbacks
 * hand on. A class that does not follow a lifecycle keeps the no-op defaults.
 */
public interface f_2 extends LifecycleListener {
    default void g() {
    }

    default void d() {
    }

    default void f() {
    }

    @Override
    default void onStart() {
        g();
    }

    @Override
    default void onStop() {
        d();
    }

    @Override
    default void onDestroy() {
        f();
    }
}
