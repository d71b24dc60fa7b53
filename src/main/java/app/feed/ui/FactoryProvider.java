package app.feed.ui;

import androidx.fragment.app.x_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.k_2;

import bv.d_2;

/**
 * Supplies a view-model factory when a() is called. The type field only picks a switch case, and
 * every case runs the same lookup, so type never changes the result.
 */
public final class FactoryProvider extends ov.k_2 implements nv.a_2
{
    public final int type;
    public final x_2 fragment;
    public final d_2 ownerDelegate;

    public FactoryProvider(x_2 fragment, d_2 ownerDelegate, int i) {
        super(0);
        this.type = i;
        this.fragment = fragment;
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final Object a() {
        // Each of the five branches returns factory(). Adding a new type value needs no new case
        // here, because default already covers it.
        switch (this.type) {
            case 0:
                return factory();
            case 1:
                return factory();
            case 2:
                return factory();
            case 3:
                return factory();
            default:
                return factory();
        }
    }

    // Prefers the owner's default factory and falls back to the fragment's own.
    public final d1_2 factory() {
        switch (this.type) {
            case 0: {
                // The owner is read from the delegate on every call, not held by this class. A
                // value that is not an h1_2 throws ClassCastException here.
                h1_2 owner = (h1_2) this.ownerDelegate.getValue();
                // An owner that is not a k_2 cannot offer a factory, so it is handled the same way
                // as a null factory below.
                k_2 factoryOwner = owner instanceof k_2 ? (k_2) owner : null;
                if (factoryOwner != null) {
                    d1_2 ownerFactory = factoryOwner.M();
                    // A null factory from the owner falls through to the fragment, just as a
                    // missing owner does.
                    if (ownerFactory != null) {
                        return ownerFactory;
                    }
                }
                d1_2 defaultFactory = this.fragment.M();
                wu.b_2.h("defaultViewModelProviderFactory", defaultFactory);
                return defaultFactory;
            }
            case 1: {
                h1_2 owner = (h1_2) this.ownerDelegate.getValue();
                k_2 factoryOwner = owner instanceof k_2 ? (k_2) owner : null;
                if (factoryOwner != null) {
                    d1_2 ownerFactory = factoryOwner.M();
                    if (ownerFactory != null) {
                        return ownerFactory;
                    }
                }
                d1_2 defaultFactory = this.fragment.M();
                wu.b_2.h("defaultViewModelProviderFactory", defaultFactory);
                return defaultFactory;
            }
            case 2: {
                h1_2 owner = (h1_2) this.ownerDelegate.getValue();
                k_2 factoryOwner = owner instanceof k_2 ? (k_2) owner : null;
                if (factoryOwner != null) {
                    d1_2 ownerFactory = factoryOwner.M();
                    if (ownerFactory != null) {
                        return ownerFactory;
                    }
                }
                d1_2 defaultFactory = this.fragment.M();
                wu.b_2.h("defaultViewModelProviderFactory", defaultFactory);
                return defaultFactory;
            }
            case 3: {
                h1_2 owner = (h1_2) this.ownerDelegate.getValue();
                k_2 factoryOwner = owner instanceof k_2 ? (k_2) owner : null;
                if (factoryOwner != null) {
                    d1_2 ownerFactory = factoryOwner.M();
                    if (ownerFactory != null) {
                        return ownerFactory;
                    }
                }
                d1_2 defaultFactory = this.fragment.M();
                wu.b_2.h("defaultViewModelProviderFactory", defaultFactory);
                return defaultFactory;
            }
            default: {
                h1_2 owner = (h1_2) this.ownerDelegate.getValue();
                k_2 factoryOwner = owner instanceof k_2 ? (k_2) owner : null;
                if (factoryOwner != null) {
                    d1_2 ownerFactory = factoryOwner.M();
                    if (ownerFactory != null) {
                        return ownerFactory;
                    }
                }
                d1_2 defaultFactory = this.fragment.M();
                wu.b_2.h("defaultViewModelProviderFactory", defaultFactory);
                return defaultFactory;
            }
        }
    }
}
