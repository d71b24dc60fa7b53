/*
 * Supplies default ViewModel creation extras for an owner that is resolved lazily, packaged as a
 * no-argument Kotlin function. Both invoke and getDefaultViewModelCreationExtras branch on kind,
 * but every branch runs the same steps, so the result never depends on kind. Each call reads
 * lazyOwner, whose initializer runs only on first access, so the owner needs to exist only when
 * extras are first requested, not when this object is built. An owner without a default factory
 * yields the empty extras instead of null.
 */
package app.feed.ui;

import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Any int is accepted; values outside 0 to 3 reach the default branch, which behaves exactly
     * like the numbered ones.
     */
    public final int kind;
    /**
     * Must produce a ViewModelStoreOwner, since its value is cast on every call and any other type
     * throws ClassCastException.
     */
    public final kotlin.Lazy lazyOwner;

    public CreationExtrasProvider(kotlin.Lazy lazy, int kind) {
        super(0);
        this.kind = kind;
        this.lazyOwner = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getDefaultViewModelCreationExtras();
            case 1:
                return getDefaultViewModelCreationExtras();
            case 2:
                return getDefaultViewModelCreationExtras();
            case 3:
                return getDefaultViewModelCreationExtras();
            default:
                return getDefaultViewModelCreationExtras();
        }
    }

    public final androidx.lifecycle.viewmodel.CreationExtras getDefaultViewModelCreationExtras() {
        switch (this.kind) {
            case 0: {
                // Reading the Lazy runs its initializer once; later calls reuse the same owner
                // object.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                // An owner that does not implement HasDefaultViewModelProviderFactory leaves
                // factory null here.
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
                // Falls back to the CreationExtras.Empty singleton, so callers always get a
                // non-null result.
                return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
            case 2: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
        }
    }
}
