/*
 * Fragment factory that gives some fragment classes the shared ScreenTracker navigator through
 * their constructors. instantiate resolves the class name and checks it against five known
 * classes, building a match directly with the navigator. Any other class is created by reflection
 * through its public no-argument constructor. Each reflection failure is rethrown as
 * Fragment.InstantiationException, with a message that names the class and the likely cause.
 */
package com.torlarel.app.fragment;

import java.lang.reflect.InvocationTargetException;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import annotation.ui.AnnotationUtils;
import app.game.GameContainerFragment;
import app.game.LeaderBoardFragment;
import tracking.ScreenTracker;
import app.ordering.ui.OrderingFragment2;
import app.storemap.StoreMapFilterFragment;
import app.storemap.StoreMapFragment;
import com.torlarel.app.activity.ToolbarStateUpdater;

public final class AppFragmentFactory extends FragmentFactory {
    /**
     * Passed to every fragment this factory builds directly. The constructor accepts a
     * ToolbarStateUpdater and stores it as a ScreenTracker.
     */
    public final ScreenTracker navigator;

    public AppFragmentFactory(ToolbarStateUpdater navigator) {
        this.navigator = navigator;
    }

    // Fragments that need the navigator are created here; all others use their empty constructor.
    @Override
    public final androidx.fragment.app.Fragment instantiate(ClassLoader classLoader, String className) {
        Fragment fragment;
        // FragmentFactory.loadFragmentClass throws Fragment.InstantiationException if the name
        // cannot be found or is not a Fragment subclass.
        Class<?> clazz = FragmentFactory.loadFragmentClass(classLoader, className);
        // The comparison needs exact class equality, so a subclass of a listed fragment falls
        // through to the reflective path.
        if (kotlin.jvm.internal.Intrinsics.areEqual(clazz, GameContainerFragment.class)) {
            fragment = new GameContainerFragment(this.navigator);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(clazz, StoreMapFilterFragment.class)) {
            fragment = new StoreMapFilterFragment(this.navigator);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(clazz, StoreMapFragment.class)) {
            fragment = new StoreMapFragment(this.navigator);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(clazz, LeaderBoardFragment.class)) {
            fragment = new LeaderBoardFragment(this.navigator);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(clazz, OrderingFragment2.class)) {
            fragment = new OrderingFragment2(this.navigator);
        } else {
            try {
                // getConstructor finds only public constructors. A fragment whose no-argument
                // constructor is private or missing therefore ends in the NoSuchMethodException
                // branch.
                fragment = (androidx.fragment.app.Fragment) FragmentFactory.loadFragmentClass(classLoader, className).getConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (InstantiationException e) {
                throw new Fragment.InstantiationException(AnnotationUtils.concat3("Unable to instantiate fragment ", className, ": make sure class name exists, is public, and has an empty constructor that is public"), e);
            } catch (IllegalAccessException e2) {
                throw new Fragment.InstantiationException(AnnotationUtils.concat3("Unable to instantiate fragment ", className, ": make sure class name exists, is public, and has an empty constructor that is public"), e2);
            } catch (NoSuchMethodException e3) {
                throw new Fragment.InstantiationException(AnnotationUtils.concat3("Unable to instantiate fragment ", className, ": could not find Fragment constructor"), e3);
            } catch (InvocationTargetException e4) {
                // InvocationTargetException wraps an exception thrown inside the fragment's own
                // constructor; it is kept as the cause.
                throw new Fragment.InstantiationException(AnnotationUtils.concat3("Unable to instantiate fragment ", className, ": calling Fragment constructor caused an exception"), e4);
            }
        }
        return fragment;
    }
}
