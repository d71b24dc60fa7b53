package app.feed.ui;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies default ViewModel creation extras for the owner held in lazyOwner. Every kind behaves
 * the same.
 */
public final class CreationExtrasProvider extends ov.k_2 implements nv.a_2 {
    public final int kind;
    public final bv.d_2 lazyOwner;

    public CreationExtrasProvider(bv.d_2 lazy, int kind) {
        super(0);
        this.kind = kind;
        this.lazyOwner = lazy;
    }

    @Override
    public final Object a() {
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

    public final u4.c_2 getDefaultViewModelCreationExtras() {
        switch (this.kind) {
            case 0: {
                // getValue() is called on each request. The value must be a ViewModelStoreOwner,
                // or the cast throws ClassCastException.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                // An owner that is not an androidx.lifecycle.k_2 gets u4.a_2.b instead of its N()
                // result, so any ViewModelStoreOwner is accepted.
                androidx.lifecycle.k_2 factory = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                return factory != null ? factory.N() : u4.a_2.b;
            }
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                androidx.lifecycle.k_2 factory = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                return factory != null ? factory.N() : u4.a_2.b;
            }
            case 2: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                androidx.lifecycle.k_2 factory = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                return factory != null ? factory.N() : u4.a_2.b;
            }
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                androidx.lifecycle.k_2 factory = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                return factory != null ? factory.N() : u4.a_2.b;
            }
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
                androidx.lifecycle.k_2 factory = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                return factory != null ? factory.N() : u4.a_2.b;
            }
        }
    }
}
