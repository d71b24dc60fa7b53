/*
 * Connects one Fragment base class to Hilt dependency injection for many concrete fragment types,
 * with the int variant given to the constructor choosing the path in each switch. On attach, the
 * host context is wrapped once and cached, and a FragmentComponentManager is created lazily under
 * a lock. injectFragment then casts the component and this fragment to the types for the variant
 * and copies provider values from the singleton component into the fragment's fields. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory hand out the wrapped context, a
 * wrapped inflater and a Hilt factory, so code below the fragment reaches the same component. The
 * shared state is the wrapper, contextReady, the manager and the injected flag, and none of these
 * is reset in this class.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.api.ApiClient;
import app.carwash.CarWashMarker;
import app.carwash.CartComponent;
import app.carwash.CarWashFragment;
import app.carwash.QrScannerFragment;
import app.carwash.ShopComponent;
import app.carwash.SubscriptionSelectFragment;
import app.carwash.ReviewSubscriptionFragment;
import app.carwash.SearchComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.feed.ui.DiscountFeedFragment;
import app.feed.ui.TripComponent;
import app.game.GameContainerFragment;
import app.game.GameFragment;
import app.game.GuideComponent;
import app.game.LeaderBoardFragment;
import app.game.MapComponent;
import app.game.Marker;
import app.inbox.InboxFragment;
import app.inbox.SplashComponent;
import app.injection.FragmentComponentImpl;
import app.injection.SingletonComponentImpl;
import android.content.ContextWrapper;
import app.location.LocationTracker;
import app.login.listeners.LoginSignUpComponent;
import app.login.otp.OtpVerificationV4Component;
import app.login.otp.PhoneLoginV4Component;
import app.login2.LoginLandingComponent;
import app.login2.OtpVerificationComponent;
import app.login2.PhoneLoginComponent;
import app.login2.RecoveryEmailComponent;
import app.network.DataStoreManager;
import app.ordering.ui.OrderingFragment;
import app.ordering.ui.RegistrationComponent;

import com.torlarel.app.fragment.AboutFragment;
import com.torlarel.app.fragment.AboutFragment2;
import com.torlarel.app.fragment.CheckoutFragment;
import com.torlarel.app.fragment.CommentSubmitFragment;
import com.torlarel.app.fragment.DialogMarker;
import com.torlarel.app.fragment.FeedbackFragment;
import com.torlarel.app.fragment.FragmentMarker;
import com.torlarel.app.fragment.HelpFragment;
import com.torlarel.app.fragment.HistoryFragment;
import com.torlarel.app.fragment.LoyaltyCardFragment;
import com.torlarel.app.fragment.LoyaltyCardModalFragment;
import com.torlarel.app.fragment.LoyaltyContainerFragment;
import com.torlarel.app.fragment.ModalFragment;
import com.torlarel.app.fragment.NotificationsFragment;
import com.torlarel.app.fragment.OrdersFragment;
import com.torlarel.app.fragment.PanelMarker;
import com.torlarel.app.fragment.PrivacyFragment;
import com.torlarel.app.fragment.RedeemFragment;
import com.torlarel.app.fragment.ReviewListFragment;
import com.torlarel.app.fragment.ScreenMarker;
import com.torlarel.app.fragment.ShareFragment;
import com.torlarel.app.fragment.StoreDetailFragment;
import com.torlarel.app.fragment.StoreDetailFragment2;
import com.torlarel.app.fragment.RewardFragment;

import com.torlarel.app.login.v2.LoginSignUpMainFragment;
import com.torlarel.app.login.v3.LoginLandingFragment;
import com.torlarel.app.login.v3.OtpVerificationFragment;
import com.torlarel.app.login.v3.PhoneLoginFragment;
import com.torlarel.app.login.v3.RecoveryEmailFragment;
import com.torlarel.app.login.v4.OtpVerificationV4Fragment;
import com.torlarel.app.login.v4.PhoneLoginV4Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

// Shared Hilt base for the injected fragments; variant selects which fragment is being injected.
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first use from the raw host context and kept for the life of the instance.
     * getContext hands this out instead of the host context, and onAttach(Activity) compares the
     * activity inside it with each newly attached activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix in the same block that assigns contextWrapper, so it can
     * be true only once a wrapper exists. When it is true, getContext keeps returning the cached
     * wrapper after the host context has gone null.
     */
    public boolean contextReady;
    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked check also sees the
     * fully built manager. It is written only inside synchronized(lock), after a second null
     * check.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Picks the branch in every switch: 0 to 28 have their own cases, and any other value, such as
     * 29, -1 or 100, takes default. It must match the runtime subclass, because injectFragment
     * casts this to the fragment type for that number.
     */
    public final int variant;
    /**
     * One lock object per instance, used in this class only to guard the creation of
     * componentManager.
     */
    public final Object lock = new Object();
    /**
     * Set on the first injectFragment call and never cleared here, so the two onAttach overrides
     * and any later reattach inject at most once per instance.
     */
    public boolean injected = false;

    /**
     * The variant is fixed once the instance is constructed. The caller must pass the number whose
     * injectFragment case casts to this object's own class; for example, case 11 expects a
     * RewardFragment.
     */
    public HiltFragmentBase(int variant) {
        this.variant = variant;
    }

    // Returns null while detached unless contextReady is set.
    @Override
    public final Context getContext() {
        // Every branch has the same shape and differs only in which ensureContext helper it calls.
        // Before any attach, the host context is null and contextReady is false, so null comes
        // back. Otherwise the wrapper is built if missing and returned. Once contextReady is true
        // the guard passes even while detached, and because that flag is set only together with
        // the wrapper, the helper does nothing and the cached wrapper is returned.
        switch (variant) {
            // Calling the helper here means the wrapper can be built by an early getContext call
            // during attach, as long as the host context is already present. onAttach then finds
            // contextWrapper set and does not rebuild it.
            case 0: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant0(); return contextWrapper;
            case 1: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant1(); return contextWrapper;
            case 2: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant2(); return contextWrapper;
            case 3: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant3(); return contextWrapper;
            case 4: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant4(); return contextWrapper;
            case 5: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant5(); return contextWrapper;
            case 6: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant6(); return contextWrapper;
            case 7: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant7(); return contextWrapper;
            case 8: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant8(); return contextWrapper;
            case 9: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant9(); return contextWrapper;
            case 10: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant10(); return contextWrapper;
            case 11: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant11(); return contextWrapper;
            case 12: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant12(); return contextWrapper;
            case 13: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant13(); return contextWrapper;
            case 14: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant14(); return contextWrapper;
            case 15: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant15(); return contextWrapper;
            case 16: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant16(); return contextWrapper;
            case 17: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant17(); return contextWrapper;
            case 18: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant18(); return contextWrapper;
            case 19: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant19(); return contextWrapper;
            case 20: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant20(); return contextWrapper;
            case 21: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant21(); return contextWrapper;
            case 22: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant22(); return contextWrapper;
            case 23: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant23(); return contextWrapper;
            case 24: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant24(); return contextWrapper;
            case 25: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant25(); return contextWrapper;
            case 26: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant26(); return contextWrapper;
            case 27: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant27(); return contextWrapper;
            case 28: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant28(); return contextWrapper;
            // Any variant outside 0 to 28, for example 29 or -5, lands here and uses
            // ensureContextVariant29.
            default: if (super.getContext() == null && !(contextReady)) return null; ensureContextVariant29(); return contextWrapper;
        }
    }

    /**
     * Returns the single manager for this instance and creates it on the first call. The numbered
     * variants go through private copies of the same double-checked routine, and the default
     * branch inlines it, so every variant writes and reads the one componentManager field.
     */
    public final FragmentComponentManager getComponentManager() {
        switch (variant) {
            case 0: return componentManagerVariant0();
            case 1: return componentManagerVariant1();
            case 2: return componentManagerVariant2();
            case 3: return componentManagerVariant3();
            case 4: return componentManagerVariant4();
            case 5: return componentManagerVariant5();
            case 6: return componentManagerVariant6();
            case 7: return componentManagerVariant7();
            case 8: return componentManagerVariant8();
            case 9: return componentManagerVariant9();
            case 10: return componentManagerVariant10();
            case 11: return componentManagerVariant11();
            case 12: return componentManagerVariant12();
            case 13: return componentManagerVariant13();
            case 14: return componentManagerVariant14();
            case 15: return componentManagerVariant15();
            case 16: return componentManagerVariant16();
            case 17: return componentManagerVariant17();
            case 18: return componentManagerVariant18();
            case 19: return componentManagerVariant19();
            case 20: return componentManagerVariant20();
            case 21: return componentManagerVariant21();
            case 22: return componentManagerVariant22();
            case 23: return componentManagerVariant23();
            case 24: return componentManagerVariant24();
            case 25: return componentManagerVariant25();
            case 26: return componentManagerVariant26();
            case 27: return componentManagerVariant27();
            case 28: return componentManagerVariant28();
            // Default path for variants outside 0 to 28. It does the lazy creation inline instead
            // of through a helper.
            default:
                // Unlocked fast path: once the manager exists, no lock is taken.
                if (componentManager == null) {
                    // Threads that both saw null queue here, and only the first one to enter
                    // creates the manager.
                    synchronized (lock) {
                        // Rechecked under the lock because another thread may have stored a
                        // manager between the unlocked test and taking the lock. Without this
                        // check, a second manager would replace the first.
                        if (componentManager == null) {
                            componentManager = createComponentManager();
                        }
                    }
                }
                // Read from the volatile field, so the caller gets whichever manager was stored
                // first.
                return componentManager;
        }
    }

    /**
     * Builds a fresh FragmentComponentManager bound to this fragment on every call, and all
     * branches are identical. Only the getComponentManager path stores the result, so a direct
     * call returns a manager that is not cached and not seen by generatedComponent.
     */
    public final FragmentComponentManager createComponentManager() {
        switch (variant) {
            case 0: return new FragmentComponentManager(this);
            case 1: return new FragmentComponentManager(this);
            case 2: return new FragmentComponentManager(this);
            case 3: return new FragmentComponentManager(this);
            case 4: return new FragmentComponentManager(this);
            case 5: return new FragmentComponentManager(this);
            case 6: return new FragmentComponentManager(this);
            case 7: return new FragmentComponentManager(this);
            case 8: return new FragmentComponentManager(this);
            case 9: return new FragmentComponentManager(this);
            case 10: return new FragmentComponentManager(this);
            case 11: return new FragmentComponentManager(this);
            case 12: return new FragmentComponentManager(this);
            case 13: return new FragmentComponentManager(this);
            case 14: return new FragmentComponentManager(this);
            case 15: return new FragmentComponentManager(this);
            case 16: return new FragmentComponentManager(this);
            case 17: return new FragmentComponentManager(this);
            case 18: return new FragmentComponentManager(this);
            case 19: return new FragmentComponentManager(this);
            case 20: return new FragmentComponentManager(this);
            case 21: return new FragmentComponentManager(this);
            case 22: return new FragmentComponentManager(this);
            case 23: return new FragmentComponentManager(this);
            case 24: return new FragmentComponentManager(this);
            case 25: return new FragmentComponentManager(this);
            case 26: return new FragmentComponentManager(this);
            case 27: return new FragmentComponentManager(this);
            case 28: return new FragmentComponentManager(this);
            // Variants outside 0 to 28 build the same manager type here.
            default: return new FragmentComponentManager(this);
        }
    }

    /**
     * Lazy creation for variant 0. The first call with a null field takes the lock, checks again
     * and stores the result of createComponentManager. Later calls return the stored manager
     * without locking.
     */
    private FragmentComponentManager componentManagerVariant0() {
        // Cheap check without the lock; after the first creation it is always false.
        if (componentManager == null) {
            // Serializes creation so that two threads racing on first use cannot both build a
            // manager.
            synchronized (lock) {
                // A thread that waited on the lock finds the field already set here and skips
                // creation.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        // The same instance is returned on every call for the rest of the fragment's life.
        return componentManager;
    }

    /**
     * Variant 1's copy of the lazy routine. It shares componentManager and lock with every other
     * copy, so the first to run creates the one manager for this instance.
     */
    private FragmentComponentManager componentManagerVariant1() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Used when variant is 2: null check, lock, recheck, then create and store. The stored manager
     * comes back on every later call.
     */
    private FragmentComponentManager componentManagerVariant2() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Variant 3's path to the shared manager. The first call creates it and later calls only read
     * the volatile field.
     */
    private FragmentComponentManager componentManagerVariant3() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Lazy getter for variant 4. A second thread arriving during creation waits on lock, then sees
     * the stored manager and returns it.
     */
    private FragmentComponentManager componentManagerVariant4() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Variant 5 reaches the manager through this copy. The double check means at most one
     * createComponentManager call ever stores a value.
     */
    private FragmentComponentManager componentManagerVariant5() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Double-checked creation for variant 6. It has the same fields and outcome as the other
     * copies.
     */
    private FragmentComponentManager componentManagerVariant6() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Variant 7: the first call builds and stores the manager, and each later call returns that
     * same object.
     */
    private FragmentComponentManager componentManagerVariant7() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Lazy getter used by variant 8. The lock is taken only while the field is still null.
     */
    private FragmentComponentManager componentManagerVariant8() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * For variant 9, creation happens once under lock. Afterwards the unlocked read
     * short-circuits.
     */
    private FragmentComponentManager componentManagerVariant9() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Variant 10's copy. Because componentManager is volatile, the unlocked read sees a completely
     * constructed manager.
     */
    private FragmentComponentManager componentManagerVariant10() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Serves variant 11. Same rule: check, lock, recheck, create, return the stored field.
     */
    private FragmentComponentManager componentManagerVariant11() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Variant 12 path. It creates the manager on the first call and reuses it afterwards.
     */
    private FragmentComponentManager componentManagerVariant12() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Lazy creation for variant 13. Two simultaneous first calls still yield one stored manager.
     */
    private FragmentComponentManager componentManagerVariant13() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Used by variant 14. The inner check guards against a manager stored while this thread waited
     * on lock.
     */
    private FragmentComponentManager componentManagerVariant14() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Variant 15's lazy getter. Once set, the field is never cleared in this class, so later calls
     * always return it.
     */
    private FragmentComponentManager componentManagerVariant15() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Double-checked path for variant 16, writing the field shared by all variants.
     */
    private FragmentComponentManager componentManagerVariant16() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Variant 17: builds through createComponentManager only while the field is null under the
     * lock.
     */
    private FragmentComponentManager componentManagerVariant17() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Lazy getter for variant 18. After creation it is a single volatile read.
     */
    private FragmentComponentManager componentManagerVariant18() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Variant 19 path. It has the same behavior as the others and returns the one manager per
     * instance.
     */
    private FragmentComponentManager componentManagerVariant19() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Used when variant is 20. The first caller creates the manager and every caller gets the same
     * one.
     */
    private FragmentComponentManager componentManagerVariant20() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Variant 21's copy of the double-checked creation.
     */
    private FragmentComponentManager componentManagerVariant21() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Lazy getter for variant 22. Locking happens only on the first call, or during a race on
     * first use.
     */
    private FragmentComponentManager componentManagerVariant22() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Variant 23 path. The recheck inside the lock keeps a late thread from building a second
     * manager.
     */
    private FragmentComponentManager componentManagerVariant23() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * For variant 24: create once, then return the stored manager.
     */
    private FragmentComponentManager componentManagerVariant24() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Variant 25's lazy getter, sharing the field and lock with all variants.
     */
    private FragmentComponentManager componentManagerVariant25() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Used by variant 26, with the same create-once rule.
     */
    private FragmentComponentManager componentManagerVariant26() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Variant 27 path to the per-instance manager.
     */
    private FragmentComponentManager componentManagerVariant27() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Lazy creation for variant 28, the last numbered case. Higher and negative variants use the
     * inline default in getComponentManager instead.
     */
    private FragmentComponentManager componentManagerVariant28() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Wrapper setup for variant 0. It runs at most once per instance in effect, because the field
     * is never reset. Both onAttach overrides and getContext call it.
     */
    public final void ensureContextVariant0() {
        // The null check makes repeated calls from getContext and both onAttach overrides do
        // nothing after the first.
        if (contextWrapper == null) {
            // Uses the superclass getContext, not this class's override, which would call back
            // into ensureContext.
            Context w = super.getContext();
            // Wraps the host context together with this fragment, so that anything using the
            // wrapper can find its way back to the fragment.
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            // Assigned after the wrapper, which keeps the rule that contextReady is true only when
            // a wrapper exists.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 1's wrapper setup. It builds contextWrapper from the raw host context only when none
     * exists and records the get-context flag alongside it.
     */
    public final void ensureContextVariant1() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * For variant 2: first call wraps the host context and sets contextReady, and later calls
     * return immediately.
     */
    public final void ensureContextVariant2() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 3 version. Once built, the wrapper is kept even if the host context later changes.
     */
    public final void ensureContextVariant3() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Builds the cached wrapper for variant 4. The flag read here decides whether getContext keeps
     * returning the wrapper when detached.
     */
    public final void ensureContextVariant4() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 5: same one-time wrap of the host context plus contextReady from
     * FragmentGetContextFix.
     */
    public final void ensureContextVariant5() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Wrapper setup for variant 6. It does nothing once contextWrapper is set.
     */
    public final void ensureContextVariant6() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 7 path. Both values are written together in one pass, and only when the wrapper is
     * missing.
     */
    public final void ensureContextVariant7() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * For variant 8: wraps super.getContext() with this fragment and records the flag.
     */
    public final void ensureContextVariant8() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 9's one-time wrapper construction.
     */
    public final void ensureContextVariant9() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 10: the first caller, whether getContext or onAttach, builds the wrapper, and the
     * rest reuse it.
     */
    public final void ensureContextVariant10() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Builds the wrapper for variant 11. It reads the raw host context twice, once to wrap and
     * once for the flag check.
     */
    public final void ensureContextVariant11() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 12 version, with the same guard and the same two assignments.
     */
    public final void ensureContextVariant12() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * For variant 13: lazily wraps the host context and then stores contextReady.
     */
    public final void ensureContextVariant13() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 14's wrapper setup. Nothing happens once a wrapper exists.
     */
    public final void ensureContextVariant14() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 15: one-time wrap, after which getContext returns this wrapper.
     */
    public final void ensureContextVariant15() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Wrapper construction for variant 16.
     */
    public final void ensureContextVariant16() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 17 path. contextReady stays false until this block runs.
     */
    public final void ensureContextVariant17() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * For variant 18: builds the cached wrapper on first need.
     */
    public final void ensureContextVariant18() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 19's copy of the wrap-once routine.
     */
    public final void ensureContextVariant19() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 20: creates the wrapper only if absent and records the flag next to it.
     */
    public final void ensureContextVariant20() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Wrapper setup used by variant 21.
     */
    public final void ensureContextVariant21() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 22 version. The wrapper keeps the host context seen on the first call.
     */
    public final void ensureContextVariant22() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * For variant 23: one wrapper per instance, built here.
     */
    public final void ensureContextVariant23() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 24's lazy wrapper creation.
     */
    public final void ensureContextVariant24() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 25: guard, wrap, record the flag.
     */
    public final void ensureContextVariant25() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Wrapper setup for variant 26.
     */
    public final void ensureContextVariant26() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Variant 27's copy. Repeated calls return without touching either field.
     */
    public final void ensureContextVariant27() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * For variant 28, the last numbered case.
     */
    public final void ensureContextVariant28() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by every variant outside 0 to 28, through the default branches of getContext and both
     * onAttach overrides.
     */
    public final void ensureContextVariant29() {
        if (contextWrapper == null) {
            Context w = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(w, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the fragment's Hilt component through the cached manager, so every branch yields the
     * same component for this instance. The manager builds it from the host activity's component,
     * so the fragment has to be attached first. injectFragment depends on this ordering.
     */
    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0: return getComponentManager().generatedComponent();
            case 1: return getComponentManager().generatedComponent();
            case 2: return getComponentManager().generatedComponent();
            case 3: return getComponentManager().generatedComponent();
            case 4: return getComponentManager().generatedComponent();
            case 5: return getComponentManager().generatedComponent();
            case 6: return getComponentManager().generatedComponent();
            case 7: return getComponentManager().generatedComponent();
            case 8: return getComponentManager().generatedComponent();
            case 9: return getComponentManager().generatedComponent();
            case 10: return getComponentManager().generatedComponent();
            case 11: return getComponentManager().generatedComponent();
            case 12: return getComponentManager().generatedComponent();
            case 13: return getComponentManager().generatedComponent();
            case 14: return getComponentManager().generatedComponent();
            case 15: return getComponentManager().generatedComponent();
            case 16: return getComponentManager().generatedComponent();
            case 17: return getComponentManager().generatedComponent();
            case 18: return getComponentManager().generatedComponent();
            case 19: return getComponentManager().generatedComponent();
            case 20: return getComponentManager().generatedComponent();
            case 21: return getComponentManager().generatedComponent();
            case 22: return getComponentManager().generatedComponent();
            case 23: return getComponentManager().generatedComponent();
            case 24: return getComponentManager().generatedComponent();
            case 25: return getComponentManager().generatedComponent();
            case 26: return getComponentManager().generatedComponent();
            case 27: return getComponentManager().generatedComponent();
            case 28: return getComponentManager().generatedComponent();
            default: return getComponentManager().generatedComponent();
        }
    }

    /**
     * Makes views inflated for this fragment receive a context that carries the fragment, so they
     * can resolve against its component rather than only the activity's.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The superclass inflater is taken first, and the wrapper is built around it rather than
        // around a plain context.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on each call. Unlike contextWrapper, it is not cached, and all
        // branches do the same thing.
        switch (variant) {
            case 0: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 1: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 2: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 3: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 4: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 5: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 6: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 7: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 8: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 9: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 10: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 11: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 12: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 13: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 14: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 15: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 16: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 17: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 18: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 19: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 20: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 21: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 22: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 23: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 24: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 25: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 26: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 27: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            case 28: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            default: return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
        }
    }

    /**
     * Lets the superclass finish attaching, builds the wrapper and then injects. This method is
     * not final, so a subclass that overrides it must call super, or neither this path nor the
     * Activity overload runs and the fields stay unset.
     */
    @Override
    public void onAttach(Context context) {
        // androidx's Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is an
        // activity. Inside super.onAttach, the Activity override therefore already builds the
        // wrapper and injects. The two calls that follow then find contextWrapper set and injected
        // true, and do nothing.
        switch (variant) {
            // Variant 0 follows the common order: superclass, wrapper, injection.
            case 0: super.onAttach(context); ensureContextVariant0(); injectFragment(); return;
            case 1: super.onAttach(context); ensureContextVariant1(); injectFragment(); return;
            case 2: super.onAttach(context); ensureContextVariant2(); injectFragment(); return;
            case 3: super.onAttach(context); ensureContextVariant3(); injectFragment(); return;
            case 4: super.onAttach(context); ensureContextVariant4(); injectFragment(); return;
            case 5: super.onAttach(context); ensureContextVariant5(); injectFragment(); return;
            case 6: super.onAttach(context); ensureContextVariant6(); injectFragment(); return;
            case 7: super.onAttach(context); ensureContextVariant7(); injectFragment(); return;
            case 8: super.onAttach(context); ensureContextVariant8(); injectFragment(); return;
            case 9: super.onAttach(context); ensureContextVariant9(); injectFragment(); return;
            case 10: super.onAttach(context); ensureContextVariant10(); injectFragment(); return;
            case 11: super.onAttach(context); ensureContextVariant11(); injectFragment(); return;
            case 12: super.onAttach(context); ensureContextVariant12(); injectFragment(); return;
            case 13: super.onAttach(context); ensureContextVariant13(); injectFragment(); return;
            case 14: super.onAttach(context); ensureContextVariant14(); injectFragment(); return;
            case 15: super.onAttach(context); ensureContextVariant15(); injectFragment(); return;
            case 16: super.onAttach(context); ensureContextVariant16(); injectFragment(); return;
            case 17: super.onAttach(context); ensureContextVariant17(); injectFragment(); return;
            case 18: super.onAttach(context); ensureContextVariant18(); injectFragment(); return;
            case 19: super.onAttach(context); ensureContextVariant19(); injectFragment(); return;
            case 20: super.onAttach(context); ensureContextVariant20(); injectFragment(); return;
            case 21: super.onAttach(context); ensureContextVariant21(); injectFragment(); return;
            case 22: super.onAttach(context); ensureContextVariant22(); injectFragment(); return;
            case 23: super.onAttach(context); ensureContextVariant23(); injectFragment(); return;
            case 24: super.onAttach(context); ensureContextVariant24(); injectFragment(); return;
            case 25: super.onAttach(context); ensureContextVariant25(); injectFragment(); return;
            case 26: super.onAttach(context); ensureContextVariant26(); injectFragment(); return;
            case 27: super.onAttach(context); ensureContextVariant27(); injectFragment(); return;
            case 28: super.onAttach(context); ensureContextVariant28(); injectFragment(); return;
            // Variants outside 0 to 28 use the 29th context helper before injecting.
            default: super.onAttach(context); ensureContextVariant29(); injectFragment(); return;
        }
    }

    // Injects the fields of the concrete fragment selected by variant, once.
    public final void injectFragment() {
        // Returns early on repeat calls, since both onAttach overrides reach here during one
        // attach.
        if (injected) return;
        // Raised before the switch runs, so a re-entrant or second call returns at once instead of
        // repeating the lookups.
        injected = true;
        // Each case casts the component to a type for that variant and this to the concrete
        // fragment, and a mismatch with the runtime class throws ClassCastException at those
        // casts. Values come from three provider fields of SingletonComponentImpl:
        // rtServiceEndpointProvider yields an ApiClient, contextBoundProvider a LocationTracker,
        // and contextGsonProvider a DataStoreManager.
        switch (variant) {
            // Variant 0 expects a ScannerFragment and fills rtService with an ApiClient and
            // locationManager with a LocationTracker.
            case 0: {
                DashboardComponent g = (DashboardComponent) generatedComponent();
                ScannerFragment f = (ScannerFragment) this;
                // The app-wide component is reached through a FragmentComponentImpl cast, so the
                // object from generatedComponent must be both that class and the per-case type.
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                // Each get() asks the provider at injection time, and the fragment keeps whatever
                // it returns.
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.locationManager = l;
                break;
            }
            // Variant 1 expects a QrScannerFragment. repository gets the ApiClient and
            // locationManager gets the LocationTracker.
            case 1: {
                ShopComponent g = (ShopComponent) generatedComponent();
                QrScannerFragment f = (QrScannerFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.repository = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.locationManager = l;
                break;
            }
            // Variant 2 requires the component to be a CartComponent and this fragment a
            // CarWashFragment.
            case 2: {
                CartComponent g = (CartComponent) generatedComponent();
                CarWashFragment f = (CarWashFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                LocationTracker l = s.contextBoundProvider.get();
                break;
            }
            // Variant 3 expects a ReviewSubscriptionFragment. viewModel receives the ApiClient and
            // paymentMethod the LocationTracker.
            case 3: {
                SearchComponent g = (SearchComponent) generatedComponent();
                ReviewSubscriptionFragment f = (ReviewSubscriptionFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.viewModel = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.paymentMethod = l;
                break;
            }
            // Variant 4 expects a SubscriptionSelectFragment. viewModel receives the ApiClient and
            // repository the LocationTracker.
            case 4: {
                CarWashMarker g = (CarWashMarker) generatedComponent();
                SubscriptionSelectFragment f = (SubscriptionSelectFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.viewModel = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.repository = l;
                break;
            }
            // Variant 5 expects a DiscountFeedFragment and fills three fields, locationManager,
            // rtService and analyticsTracker, asking the tracker, API and data-store providers in
            // that order.
            case 5: {
                TripComponent g = (TripComponent) generatedComponent();
                DiscountFeedFragment f = (DiscountFeedFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                LocationTracker l = s.contextBoundProvider.get();
                f.locationManager = l;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                DataStoreManager d = s.contextGsonProvider.get();
                f.analyticsTracker = d;
                break;
            }
            // Variant 6 expects a LoyaltyCardFragment. dataStoreManager is assigned directly,
            // while the ApiClient goes through setViewModel, so that setter runs during attach.
            case 6: {
                OrdersFragment g = (OrdersFragment) generatedComponent();
                LoyaltyCardFragment f = (LoyaltyCardFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                DataStoreManager d = s.contextGsonProvider.get();
                f.dataStoreManager = d;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.setViewModel(a);
                break;
            }
            // Variant 7 expects a LoyaltyCardModalFragment. loader gets the DataStoreManager and
            // presenter the ApiClient.
            case 7: {
                HelpFragment g = (HelpFragment) generatedComponent();
                LoyaltyCardModalFragment f = (LoyaltyCardModalFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                DataStoreManager d = s.contextGsonProvider.get();
                f.loader = d;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.presenter = a;
                break;
            }
            // Variant 8 expects a LoyaltyContainerFragment. presenter gets the ApiClient and
            // dataCallback the LocationTracker.
            case 8: {
                HistoryFragment g = (HistoryFragment) generatedComponent();
                LoyaltyContainerFragment f = (LoyaltyContainerFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.presenter = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.dataCallback = l;
                break;
            }
            // Variant 9 expects a ModalFragment. dataHelper gets the LocationTracker and
            // cacheHelper the ApiClient.
            case 9: {
                DialogMarker g = (DialogMarker) generatedComponent();
                ModalFragment f = (ModalFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                LocationTracker l = s.contextBoundProvider.get();
                f.dataHelper = l;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.cacheHelper = a;
                break;
            }
            // Variant 10 expects a RedeemFragment and fills dataRepository, appService and
            // dataStoreManager from all three providers.
            case 10: {
                ScreenMarker g = (ScreenMarker) generatedComponent();
                RedeemFragment f = (RedeemFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                LocationTracker l = s.contextBoundProvider.get();
                f.dataRepository = l;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.appService = a;
                DataStoreManager d = s.contextGsonProvider.get();
                f.dataStoreManager = d;
                break;
            }
            // Variant 11 expects a RewardFragment and fills cacheManager, configRepository and
            // dataStoreManager, in the same tracker, API, data-store order as variant 10.
            case 11: {
                CheckoutFragment g = (CheckoutFragment) generatedComponent();
                RewardFragment f = (RewardFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                LocationTracker l = s.contextBoundProvider.get();
                f.cacheManager = l;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.configRepository = a;
                DataStoreManager d = s.contextGsonProvider.get();
                f.dataStoreManager = d;
                break;
            }
            // Variant 12 expects an AboutFragment and needs only the ApiClient, which it stores in
            // repository.
            case 12: {
                FragmentMarker g = (FragmentMarker) generatedComponent();
                AboutFragment f = (AboutFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.repository = a;
                break;
            }
            // Variant 13 expects a ShareFragment. presenter gets the ApiClient and shareHelper the
            // LocationTracker.
            case 13: {
                NotificationsFragment g = (NotificationsFragment) generatedComponent();
                ShareFragment f = (ShareFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.presenter = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.shareHelper = l;
                break;
            }
            // Variant 14 expects a StoreDetailFragment. locationManager is set first, then
            // rtService.
            case 14: {
                FeedbackFragment g = (FeedbackFragment) generatedComponent();
                StoreDetailFragment f = (StoreDetailFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                LocationTracker l = s.contextBoundProvider.get();
                f.locationManager = l;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                break;
            }
            // Variant 15 expects a StoreDetailFragment2. userLocation gets the LocationTracker and
            // directionsService the ApiClient.
            case 15: {
                PrivacyFragment g = (PrivacyFragment) generatedComponent();
                StoreDetailFragment2 f = (StoreDetailFragment2) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                LocationTracker l = s.contextBoundProvider.get();
                f.userLocation = l;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.directionsService = a;
                break;
            }
            // Variant 16 expects a CommentSubmitFragment, with locationManager and rtService
            // filled in that order.
            case 16: {
                PanelMarker g = (PanelMarker) generatedComponent();
                CommentSubmitFragment f = (CommentSubmitFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                LocationTracker l = s.contextBoundProvider.get();
                f.locationManager = l;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                break;
            }
            // Variant 17 expects an AboutFragment2. Only featureConfig is filled, from the
            // ApiClient provider.
            case 17: {
                ReviewListFragment g = (ReviewListFragment) generatedComponent();
                AboutFragment2 f = (AboutFragment2) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.featureConfig = a;
                break;
            }
            // Variant 18 expects a GameContainerFragment. gameViewModel receives the
            // DataStoreManager.
            case 18: {
                GuideComponent g = (GuideComponent) generatedComponent();
                GameContainerFragment f = (GameContainerFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                DataStoreManager d = s.contextGsonProvider.get();
                f.gameViewModel = d;
                break;
            }
            // Variant 19 expects a GameFragment. rewardsAdapter receives the DataStoreManager.
            case 19: {
                MapComponent g = (MapComponent) generatedComponent();
                GameFragment f = (GameFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                DataStoreManager d = s.contextGsonProvider.get();
                f.rewardsAdapter = d;
                break;
            }
            // Variant 20 expects a LeaderBoardFragment. rtService receives the ApiClient.
            case 20: {
                Marker g = (Marker) generatedComponent();
                LeaderBoardFragment f = (LeaderBoardFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                break;
            }
            // Variant 21 reads no provider. The two casts still run, so a component or fragment of
            // the wrong type throws here.
            case 21: {
                SplashComponent g = (SplashComponent) generatedComponent();
                InboxFragment f = (InboxFragment) this;
                break;
            }
            // Variant 22 expects a LoginSignUpMainFragment and fills rtService, locationManager
            // and dataStoreManager.
            case 22: {
                LoginSignUpComponent g = (LoginSignUpComponent) generatedComponent();
                LoginSignUpMainFragment f = (LoginSignUpMainFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.locationManager = l;
                DataStoreManager d = s.contextGsonProvider.get();
                f.dataStoreManager = d;
                break;
            }
            // Variant 23 expects a LoginLandingFragment. viewModel receives the DataStoreManager.
            case 23: {
                LoginLandingComponent g = (LoginLandingComponent) generatedComponent();
                LoginLandingFragment f = (LoginLandingFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                DataStoreManager d = s.contextGsonProvider.get();
                f.viewModel = d;
                break;
            }
            // Variant 24 expects an OtpVerificationFragment. rtService receives the ApiClient.
            case 24: {
                OtpVerificationComponent g = (OtpVerificationComponent) generatedComponent();
                OtpVerificationFragment f = (OtpVerificationFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                DataStoreManager d = s.contextGsonProvider.get();
                break;
            }
            // Variant 25 expects a PhoneLoginFragment. rtService receives the ApiClient.
            case 25: {
                PhoneLoginComponent g = (PhoneLoginComponent) generatedComponent();
                PhoneLoginFragment f = (PhoneLoginFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                break;
            }
            // Variant 26 expects a RecoveryEmailFragment and fills rtService, dataStoreManager and
            // locationTracker from all three providers.
            case 26: {
                RecoveryEmailComponent g = (RecoveryEmailComponent) generatedComponent();
                RecoveryEmailFragment f = (RecoveryEmailFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                DataStoreManager d = s.contextGsonProvider.get();
                f.dataStoreManager = d;
                LocationTracker l = s.contextBoundProvider.get();
                f.locationTracker = l;
                break;
            }
            // Variant 27 expects an OtpVerificationV4Fragment. rtService receives the ApiClient.
            case 27: {
                OtpVerificationV4Component g = (OtpVerificationV4Component) generatedComponent();
                OtpVerificationV4Fragment f = (OtpVerificationV4Fragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                DataStoreManager d = s.contextGsonProvider.get();
                break;
            }
            // Variant 28 expects a PhoneLoginV4Fragment. viewModel gets the ApiClient and
            // deepLinkRouter the DataStoreManager.
            case 28: {
                PhoneLoginV4Component g = (PhoneLoginV4Component) generatedComponent();
                PhoneLoginV4Fragment f = (PhoneLoginV4Fragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.viewModel = a;
                DataStoreManager d = s.contextGsonProvider.get();
                f.deepLinkRouter = d;
                break;
            }
            // Any variant outside 0 to 28 expects an OrderingFragment and, like variant 21, reads
            // no provider, so only the casts run.
            default: {
                RegistrationComponent g = (RegistrationComponent) generatedComponent();
                OrderingFragment f = (OrderingFragment) this;
                break;
            }
        }
    }

    /**
     * Wraps the superclass default factory with Hilt's fragment factory, so view models requested
     * without an explicit factory can be built from the fragment's component. Every branch is the
     * same.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            case 0: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 3: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 4: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 5: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 6: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 7: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 8: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 9: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 10: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 11: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 12: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 13: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 14: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 15: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 16: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 17: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 18: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 19: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 20: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 21: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 22: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 23: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 24: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 25: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 26: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 27: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 28: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default: return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Reached from androidx's onAttach(Context) when the host is an activity. After the superclass
     * runs, it refuses reattachment to a different activity, then builds the wrapper and injects
     * as the Context overload does.
     */
    @Override
    public final void onAttach(Activity activity) {
        // Worked case: the first attach to activity A sees contextWrapper null, passes the check
        // and builds a wrapper over A. A later attach to A finds A again through findActivity and
        // passes. An attach to activity B finds A, the check fails, and Preconditions.checkState
        // throws IllegalStateException with the given message.
        switch (variant) {
            // The check must come before ensureContext, because the wrapper is never replaced once
            // set. Letting a new activity through would leave getContext tied to the old one.
            case 0: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant0(); injectFragment(); return;
            case 1: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant1(); injectFragment(); return;
            case 2: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant2(); injectFragment(); return;
            case 3: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant3(); injectFragment(); return;
            case 4: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant4(); injectFragment(); return;
            case 5: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant5(); injectFragment(); return;
            case 6: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant6(); injectFragment(); return;
            case 7: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant7(); injectFragment(); return;
            case 8: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant8(); injectFragment(); return;
            case 9: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant9(); injectFragment(); return;
            case 10: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant10(); injectFragment(); return;
            case 11: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant11(); injectFragment(); return;
            case 12: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant12(); injectFragment(); return;
            case 13: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant13(); injectFragment(); return;
            case 14: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant14(); injectFragment(); return;
            case 15: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant15(); injectFragment(); return;
            case 16: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant16(); injectFragment(); return;
            case 17: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant17(); injectFragment(); return;
            case 18: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant18(); injectFragment(); return;
            case 19: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant19(); injectFragment(); return;
            case 20: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant20(); injectFragment(); return;
            case 21: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant21(); injectFragment(); return;
            case 22: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant22(); injectFragment(); return;
            case 23: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant23(); injectFragment(); return;
            case 24: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant24(); injectFragment(); return;
            case 25: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant25(); injectFragment(); return;
            case 26: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant26(); injectFragment(); return;
            case 27: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant27(); injectFragment(); return;
            case 28: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant28(); injectFragment(); return;
            // Variants outside 0 to 28 run the same check and then use ensureContextVariant29.
            default: super.onAttach(activity); Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant29(); injectFragment(); return;
        }
    }
}
