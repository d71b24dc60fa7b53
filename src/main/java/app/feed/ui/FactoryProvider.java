/*
 * Supplies a ViewModelProvider.Factory on demand as a no-argument Kotlin function. invoke
 * delegates to factory, which resolves the lazily supplied owner and uses the owner's default
 * factory when it has one, else the fragment's. The owner is resolved only when invoke runs, not
 * at construction. The type field picks a switch branch, but all five branches run the same steps,
 * so every type returns a factory found the same way.
 */
package app.feed.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

/**
 * Kotlin Lambda of arity 0 implementing Function0, usable wherever a function returning a Factory
 * is expected.
 */
public final class FactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
    /**
     * Any int value; it only selects a switch branch, and every branch does the same work.
     */
    public final int type;
    public final Fragment fragment;
    /**
     * Its value must be a ViewModelStoreOwner, or the cast in factory throws ClassCastException.
     */
    public final Lazy ownerDelegate;

    public FactoryProvider(Fragment fragment, Lazy ownerDelegate, int i) {
        // The arity passed to Lambda; it matches Function0's zero arguments.
        super(0);
        this.type = i;
        this.fragment = fragment;
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final Object invoke() {
        // Every branch calls factory, which switches on the same type again.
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
    public final ViewModelProvider.Factory factory() {
        switch (this.type) {
            case 0: {
                // Reading the Lazy here is the first point at which the owner is resolved.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerDelegate.getValue();
                // An owner that does not implement HasDefaultViewModelProviderFactory leaves
                // factoryOwner null and falls through to the fragment.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    // A null owner factory also falls back to the fragment.
                    if (ownerFactory != null) {
                        return ownerFactory;
                    }
                }
                // Fragment's default factory; the check below throws NullPointerException naming
                // defaultViewModelProviderFactory if it is null.
                ViewModelProvider.Factory defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
                return defaultFactory;
            }
            case 1: {
                // Same steps as case 0.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerDelegate.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (ownerFactory != null) {
                        return ownerFactory;
                    }
                }
                ViewModelProvider.Factory defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
                return defaultFactory;
            }
            case 2: {
                // Same steps as case 0.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerDelegate.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (ownerFactory != null) {
                        return ownerFactory;
                    }
                }
                ViewModelProvider.Factory defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
                return defaultFactory;
            }
            case 3: {
                // Same steps as case 0.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerDelegate.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (ownerFactory != null) {
                        return ownerFactory;
                    }
                }
                ViewModelProvider.Factory defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
                return defaultFactory;
            }
            default: {
                // Any other type value also runs the case 0 steps.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerDelegate.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (ownerFactory != null) {
                        return ownerFactory;
                    }
                }
                ViewModelProvider.Factory defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
                return defaultFactory;
            }
        }
    }
}
