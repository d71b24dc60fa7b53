package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.x_2;
import androidx.lifecycle.d1_2;

import app.api.ApiClient;
import app.carwash.CarWashMarker;
import app.carwash.CartComponent;
import app.carwash.CarWashFragment;
import app.carwash.QrScannerFragment;
import app.carwash.ShopComponent;
import app.carwash.SubscriptionSelectFragment;
import app.carwash.ReviewSubscriptionFragment;
import app.carwash.SearchComponent;
import app.component.GeneratedComponent;
import app.core3.ContextChecks;
import app.core3.ContextUtils;
import app.core3.StoreUtils;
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
import app.layout.ProtoBuilder;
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

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.l_2;

// Shared Hilt base for the injected fragments; variant selects which fragment is being injected.
public abstract class HiltFragmentBase extends x_2 implements GeneratedComponent {
    /**
     * An ensureContextVariantN method builds this on first need, and nothing in this class clears
     * it. While it is non-null, P0 compares g_2.b of it against the incoming activity.
     */
    public l_2 contextWrapper;
    /**
     * This is set only when the wrapper is first built, from ContextUtils.isHiltContext on the
     * context available at that moment, and it is not re-evaluated later. When it is true, B0
     * keeps returning the wrapper after super.B0() has gone null.
     */
    public boolean contextReady;
    /**
     * The volatile modifier is what makes the double-checked locking in the getters correct.
     * Without it, a thread could read a non-null reference before the writes made by the g_2
     * constructor are visible.
     */
    public volatile g_2 componentManager;
    /**
     * This value is fixed at construction and read by every switch in this class. Values 0 to 28
     * have their own branches. Every other value, negative or above 28, takes the default branch,
     * which casts this to OrderingFragment. The value must match the concrete subclass and its
     * component, or the casts in injectFragment throw ClassCastException.
     */
    public final int variant;
    /**
     * This monitor is used only for creating the component manager. It is final so every thread
     * synchronizes on the same object.
     */
    public final Object lock = new Object();
    /**
     * This starts false and is set once by injectFragment. Nothing in this class resets it, so
     * injection runs at most once per instance.
     */
    public boolean injected = false;

    /**
     * Subclasses pass their fixed index here; see variant for how values outside 0 to 28 are
     * handled.
     */
    public HiltFragmentBase(int variant) {
        this.variant = variant;
    }

    // Returns null while detached unless contextReady is set.
    @Override
    public final Context B0() {
        switch (variant) {
            // In this class contextReady becomes true only in the same step that sets
            // contextWrapper. So when super.B0() is null and contextReady is true, the ensure call
            // finds a wrapper already built and returns it unchanged. This path never builds a
            // wrapper from a null context. The thirty branches differ only in which
            // ensureContextVariantN they call, and all of those have the same body.
            case 0: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant0(); return contextWrapper;
            case 1: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant1(); return contextWrapper;
            case 2: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant2(); return contextWrapper;
            case 3: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant3(); return contextWrapper;
            case 4: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant4(); return contextWrapper;
            case 5: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant5(); return contextWrapper;
            case 6: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant6(); return contextWrapper;
            case 7: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant7(); return contextWrapper;
            case 8: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant8(); return contextWrapper;
            case 9: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant9(); return contextWrapper;
            case 10: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant10(); return contextWrapper;
            case 11: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant11(); return contextWrapper;
            case 12: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant12(); return contextWrapper;
            case 13: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant13(); return contextWrapper;
            case 14: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant14(); return contextWrapper;
            case 15: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant15(); return contextWrapper;
            case 16: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant16(); return contextWrapper;
            case 17: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant17(); return contextWrapper;
            case 18: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant18(); return contextWrapper;
            case 19: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant19(); return contextWrapper;
            case 20: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant20(); return contextWrapper;
            case 21: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant21(); return contextWrapper;
            case 22: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant22(); return contextWrapper;
            case 23: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant23(); return contextWrapper;
            case 24: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant24(); return contextWrapper;
            case 25: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant25(); return contextWrapper;
            case 26: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant26(); return contextWrapper;
            case 27: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant27(); return contextWrapper;
            case 28: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant28(); return contextWrapper;
            // Variant 29 and any value outside 0 to 28 land here.
            default: if (super.B0() == null && !(contextReady)) return null; ensureContextVariant29(); return contextWrapper;
        }
    }

    /**
     * This returns the single g_2 for this fragment and creates it on first use. Every variant
     * runs the same double-checked creation, either through its componentManagerVariantN helper or
     * inline in the default branch.
     */
    public final g_2 getComponentManager() {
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
            default:
                // The unlocked first read skips synchronization once the manager exists. The
                // second read under lock stops two threads that both saw null from each creating
                // one.
                if (componentManager == null) {
                    synchronized (lock) {
                        if (componentManager == null) {
                            // Within this class the field is written only here and in
                            // componentManagerVariant0 to 28. Every write happens under lock and
                            // only while the field is null, so each fragment keeps one manager
                            // once it is created.
                            componentManager = createComponentManager();
                        }
                    }
                }
                return componentManager;
        }
    }

    /**
     * Every branch builds a g_2 around this fragment, so variant makes no difference here. The
     * getters call this only under lock while the field is null. A direct call returns a fresh
     * instance that is not stored in componentManager.
     */
    public final g_2 createComponentManager() {
        switch (variant) {
            case 0: return new g_2(this);
            case 1: return new g_2(this);
            case 2: return new g_2(this);
            case 3: return new g_2(this);
            case 4: return new g_2(this);
            case 5: return new g_2(this);
            case 6: return new g_2(this);
            case 7: return new g_2(this);
            case 8: return new g_2(this);
            case 9: return new g_2(this);
            case 10: return new g_2(this);
            case 11: return new g_2(this);
            case 12: return new g_2(this);
            case 13: return new g_2(this);
            case 14: return new g_2(this);
            case 15: return new g_2(this);
            case 16: return new g_2(this);
            case 17: return new g_2(this);
            case 18: return new g_2(this);
            case 19: return new g_2(this);
            case 20: return new g_2(this);
            case 21: return new g_2(this);
            case 22: return new g_2(this);
            case 23: return new g_2(this);
            case 24: return new g_2(this);
            case 25: return new g_2(this);
            case 26: return new g_2(this);
            case 27: return new g_2(this);
            case 28: return new g_2(this);
            default: return new g_2(this);
        }
    }

    /**
     * This repeats the double-checked creation in the default branch of getComponentManager.
     * Variants 1 to 28 copy this body unchanged, so a change to the locking has to be made in
     * every copy and in the default branch.
     */
    private g_2 componentManagerVariant0() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant1() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant2() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant3() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant4() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant5() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant6() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant7() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant8() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant9() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant10() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant11() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant12() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant13() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant14() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant15() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant16() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant17() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant18() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant19() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant20() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant21() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant22() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant23() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant24() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant25() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant26() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant27() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    private g_2 componentManagerVariant28() {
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
     * This builds the wrapper at most once. Later calls from B0, Q0 or P0 leave the first wrapper
     * and the first contextReady value in place. The wrapper is made from super.B0() as it is at
     * that moment. ensureContextVariant1 to 29 have the same body.
     */
    public final void ensureContextVariant0() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant1() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant2() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant3() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant4() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant5() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant6() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant7() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant8() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant9() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant10() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant11() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant12() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant13() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant14() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant15() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant16() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant17() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant18() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant19() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant20() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant21() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant22() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant23() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant24() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant25() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant26() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant27() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    public final void ensureContextVariant28() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    /**
     * The default branches of B0, Q0 and P0 use this method, which covers variant 29 and any
     * out-of-range value.
     */
    public final void ensureContextVariant29() {
        if (contextWrapper == null) {
            Context w = super.B0();
            contextWrapper = new l_2(w, this);
            contextReady = ContextUtils.isHiltContext(super.B0());
        }
    }

    @Override
    public final Object p() {
        // Every branch delegates to the component manager and creates it on the first call.
        // injectFragment casts this result to a per-variant type and then to
        // FragmentComponentImpl, so for the current variant the returned object has to be both.
        switch (variant) {
            case 0: return getComponentManager().p();
            case 1: return getComponentManager().p();
            case 2: return getComponentManager().p();
            case 3: return getComponentManager().p();
            case 4: return getComponentManager().p();
            case 5: return getComponentManager().p();
            case 6: return getComponentManager().p();
            case 7: return getComponentManager().p();
            case 8: return getComponentManager().p();
            case 9: return getComponentManager().p();
            case 10: return getComponentManager().p();
            case 11: return getComponentManager().p();
            case 12: return getComponentManager().p();
            case 13: return getComponentManager().p();
            case 14: return getComponentManager().p();
            case 15: return getComponentManager().p();
            case 16: return getComponentManager().p();
            case 17: return getComponentManager().p();
            case 18: return getComponentManager().p();
            case 19: return getComponentManager().p();
            case 20: return getComponentManager().p();
            case 21: return getComponentManager().p();
            case 22: return getComponentManager().p();
            case 23: return getComponentManager().p();
            case 24: return getComponentManager().p();
            case 25: return getComponentManager().p();
            case 26: return getComponentManager().p();
            case 27: return getComponentManager().p();
            case 28: return getComponentManager().p();
            default: return getComponentManager().p();
        }
    }

    @Override
    public final LayoutInflater Y0(Bundle bundle) {
        // The superclass inflater is obtained first and then passed with this fragment to
        // ProtoBuilder.wrapInflater. Every variant does the same.
        LayoutInflater layoutInflater = super.Y0(bundle);
        switch (variant) {
            case 0: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 1: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 2: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 3: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 4: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 5: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 6: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 7: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 8: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 9: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 10: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 11: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 12: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 13: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 14: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 15: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 16: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 17: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 18: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 19: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 20: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 21: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 22: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 23: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 24: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 25: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 26: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 27: return ProtoBuilder.wrapInflater(layoutInflater, this);
            case 28: return ProtoBuilder.wrapInflater(layoutInflater, this);
            default: return ProtoBuilder.wrapInflater(layoutInflater, this);
        }
    }

    @Override
    public void Q0(Context context) {
        switch (variant) {
            // Each branch runs in this order: the superclass first, then the wrapper, then
            // injection, so the wrapper exists before injectFragment calls p(). Both follow-up
            // calls do nothing after their first run, so when P0 also runs, neither the wrapper
            // nor the fields are set twice.
            case 0: super.Q0(context); ensureContextVariant0(); injectFragment(); return;
            case 1: super.Q0(context); ensureContextVariant1(); injectFragment(); return;
            case 2: super.Q0(context); ensureContextVariant2(); injectFragment(); return;
            case 3: super.Q0(context); ensureContextVariant3(); injectFragment(); return;
            case 4: super.Q0(context); ensureContextVariant4(); injectFragment(); return;
            case 5: super.Q0(context); ensureContextVariant5(); injectFragment(); return;
            case 6: super.Q0(context); ensureContextVariant6(); injectFragment(); return;
            case 7: super.Q0(context); ensureContextVariant7(); injectFragment(); return;
            case 8: super.Q0(context); ensureContextVariant8(); injectFragment(); return;
            case 9: super.Q0(context); ensureContextVariant9(); injectFragment(); return;
            case 10: super.Q0(context); ensureContextVariant10(); injectFragment(); return;
            case 11: super.Q0(context); ensureContextVariant11(); injectFragment(); return;
            case 12: super.Q0(context); ensureContextVariant12(); injectFragment(); return;
            case 13: super.Q0(context); ensureContextVariant13(); injectFragment(); return;
            case 14: super.Q0(context); ensureContextVariant14(); injectFragment(); return;
            case 15: super.Q0(context); ensureContextVariant15(); injectFragment(); return;
            case 16: super.Q0(context); ensureContextVariant16(); injectFragment(); return;
            case 17: super.Q0(context); ensureContextVariant17(); injectFragment(); return;
            case 18: super.Q0(context); ensureContextVariant18(); injectFragment(); return;
            case 19: super.Q0(context); ensureContextVariant19(); injectFragment(); return;
            case 20: super.Q0(context); ensureContextVariant20(); injectFragment(); return;
            case 21: super.Q0(context); ensureContextVariant21(); injectFragment(); return;
            case 22: super.Q0(context); ensureContextVariant22(); injectFragment(); return;
            case 23: super.Q0(context); ensureContextVariant23(); injectFragment(); return;
            case 24: super.Q0(context); ensureContextVariant24(); injectFragment(); return;
            case 25: super.Q0(context); ensureContextVariant25(); injectFragment(); return;
            case 26: super.Q0(context); ensureContextVariant26(); injectFragment(); return;
            case 27: super.Q0(context); ensureContextVariant27(); injectFragment(); return;
            case 28: super.Q0(context); ensureContextVariant28(); injectFragment(); return;
            default: super.Q0(context); ensureContextVariant29(); injectFragment(); return;
        }
    }

    // Injects the fields of the concrete fragment selected by variant, once.
    public final void injectFragment() {
        // The flag is set before any cast or provider call, so if one of them throws, later calls
        // return at once and the fragment keeps only the fields assigned up to that point. The
        // field is neither volatile nor locked, so the run-once rule holds only for calls made on
        // one thread.
        if (injected) return;
        injected = true;
        switch (variant) {
            case 0: {
                // Both casts depend on variant matching the subclass: one for the component type
                // of this branch and one for the fragment class. A mismatch throws
                // ClassCastException here, after injected has already been set to true, so the
                // injection is not attempted again.
                DashboardComponent g = (DashboardComponent) p();
                ScannerFragment f = (ScannerFragment) this;
                // singletonComponent is reached through a cast to FragmentComponentImpl, so p()
                // must return that class whichever component interface the branch names. Each
                // needed value is taken from its provider with get() during this single injection
                // pass.
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.locationManager = l;
                break;
            }
            case 1: {
                ShopComponent g = (ShopComponent) p();
                QrScannerFragment f = (QrScannerFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.repository = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.locationManager = l;
                break;
            }
            case 2: {
                CartComponent g = (CartComponent) p();
                CarWashFragment f = (CarWashFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                LocationTracker l = s.contextBoundProvider.get();
                break;
            }
            case 3: {
                SearchComponent g = (SearchComponent) p();
                ReviewSubscriptionFragment f = (ReviewSubscriptionFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.viewModel = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.paymentMethod = l;
                break;
            }
            case 4: {
                CarWashMarker g = (CarWashMarker) p();
                SubscriptionSelectFragment f = (SubscriptionSelectFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.viewModel = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.repository = l;
                break;
            }
            case 5: {
                TripComponent g = (TripComponent) p();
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
            case 6: {
                OrdersFragment g = (OrdersFragment) p();
                LoyaltyCardFragment f = (LoyaltyCardFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                DataStoreManager d = s.contextGsonProvider.get();
                f.dataStore = d;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.viewModel = a;
                break;
            }
            case 7: {
                HelpFragment g = (HelpFragment) p();
                LoyaltyCardModalFragment f = (LoyaltyCardModalFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                DataStoreManager d = s.contextGsonProvider.get();
                f.loader = d;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.presenter = a;
                break;
            }
            case 8: {
                HistoryFragment g = (HistoryFragment) p();
                LoyaltyContainerFragment f = (LoyaltyContainerFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.presenter = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.dataCallback = l;
                break;
            }
            case 9: {
                DialogMarker g = (DialogMarker) p();
                ModalFragment f = (ModalFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                LocationTracker l = s.contextBoundProvider.get();
                f.dataHelper = l;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.cacheHelper = a;
                break;
            }
            case 10: {
                ScreenMarker g = (ScreenMarker) p();
                RedeemFragment f = (RedeemFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                LocationTracker l = s.contextBoundProvider.get();
                f.cachedState = l;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.pendingRequest = a;
                DataStoreManager d = s.contextGsonProvider.get();
                f.dataStoreManager = d;
                break;
            }
            case 11: {
                CheckoutFragment g = (CheckoutFragment) p();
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
            case 12: {
                FragmentMarker g = (FragmentMarker) p();
                AboutFragment f = (AboutFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.repository = a;
                break;
            }
            case 13: {
                NotificationsFragment g = (NotificationsFragment) p();
                ShareFragment f = (ShareFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.presenter = a;
                LocationTracker l = s.contextBoundProvider.get();
                f.shareHelper = l;
                break;
            }
            case 14: {
                FeedbackFragment g = (FeedbackFragment) p();
                StoreDetailFragment f = (StoreDetailFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                LocationTracker l = s.contextBoundProvider.get();
                f.locationManager = l;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                break;
            }
            case 15: {
                PrivacyFragment g = (PrivacyFragment) p();
                StoreDetailFragment2 f = (StoreDetailFragment2) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                LocationTracker l = s.contextBoundProvider.get();
                f.userLocation = l;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.directionsService = a;
                break;
            }
            case 16: {
                PanelMarker g = (PanelMarker) p();
                CommentSubmitFragment f = (CommentSubmitFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                LocationTracker l = s.contextBoundProvider.get();
                f.locationManager = l;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                break;
            }
            case 17: {
                ReviewListFragment g = (ReviewListFragment) p();
                AboutFragment2 f = (AboutFragment2) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.featureConfig = a;
                break;
            }
            case 18: {
                GuideComponent g = (GuideComponent) p();
                GameContainerFragment f = (GameContainerFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                DataStoreManager d = s.contextGsonProvider.get();
                f.gameViewModel = d;
                break;
            }
            case 19: {
                MapComponent g = (MapComponent) p();
                GameFragment f = (GameFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                DataStoreManager d = s.contextGsonProvider.get();
                f.rewardsAdapter = d;
                break;
            }
            case 20: {
                Marker g = (Marker) p();
                LeaderBoardFragment f = (LeaderBoardFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.leaderboardService = a;
                break;
            }
            case 21: {
                // This branch assigns no fields, but the two casts still run. A fragment of the
                // wrong class given variant 21 therefore still fails here.
                SplashComponent g = (SplashComponent) p();
                InboxFragment f = (InboxFragment) this;
                break;
            }
            case 22: {
                LoginSignUpComponent g = (LoginSignUpComponent) p();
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
            case 23: {
                LoginLandingComponent g = (LoginLandingComponent) p();
                LoginLandingFragment f = (LoginLandingFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                DataStoreManager d = s.contextGsonProvider.get();
                f.viewModel = d;
                break;
            }
            case 24: {
                OtpVerificationComponent g = (OtpVerificationComponent) p();
                OtpVerificationFragment f = (OtpVerificationFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                DataStoreManager d = s.contextGsonProvider.get();
                break;
            }
            case 25: {
                PhoneLoginComponent g = (PhoneLoginComponent) p();
                PhoneLoginFragment f = (PhoneLoginFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                break;
            }
            case 26: {
                RecoveryEmailComponent g = (RecoveryEmailComponent) p();
                RecoveryEmailFragment f = (RecoveryEmailFragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                DataStoreManager d = s.contextGsonProvider.get();
                f.unusedService = d;
                LocationTracker l = s.contextBoundProvider.get();
                f.unusedHelper = l;
                break;
            }
            case 27: {
                OtpVerificationV4Component g = (OtpVerificationV4Component) p();
                OtpVerificationV4Fragment f = (OtpVerificationV4Fragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.rtService = a;
                DataStoreManager d = s.contextGsonProvider.get();
                break;
            }
            case 28: {
                PhoneLoginV4Component g = (PhoneLoginV4Component) p();
                PhoneLoginV4Fragment f = (PhoneLoginV4Fragment) this;
                SingletonComponentImpl s = ((FragmentComponentImpl) g).singletonComponent;
                ApiClient a = s.rtServiceEndpointProvider.get();
                f.viewModel = a;
                DataStoreManager d = s.contextGsonProvider.get();
                f.deepLinkRouter = d;
                break;
            }
            default: {
                // This branch is reached for variant 29 and for any value outside 0 to 28. Like
                // case 21, it only performs the casts and assigns nothing.
                RegistrationComponent g = (RegistrationComponent) p();
                OrderingFragment f = (OrderingFragment) this;
                break;
            }
        }
    }

    @Override
    public final d1_2 M() {
        // Each branch passes the superclass result through StoreUtils.wrapStore together with this
        // fragment, so the outcome does not depend on variant.
        switch (variant) {
            case 0: return StoreUtils.wrapStore(this, super.M());
            case 1: return StoreUtils.wrapStore(this, super.M());
            case 2: return StoreUtils.wrapStore(this, super.M());
            case 3: return StoreUtils.wrapStore(this, super.M());
            case 4: return StoreUtils.wrapStore(this, super.M());
            case 5: return StoreUtils.wrapStore(this, super.M());
            case 6: return StoreUtils.wrapStore(this, super.M());
            case 7: return StoreUtils.wrapStore(this, super.M());
            case 8: return StoreUtils.wrapStore(this, super.M());
            case 9: return StoreUtils.wrapStore(this, super.M());
            case 10: return StoreUtils.wrapStore(this, super.M());
            case 11: return StoreUtils.wrapStore(this, super.M());
            case 12: return StoreUtils.wrapStore(this, super.M());
            case 13: return StoreUtils.wrapStore(this, super.M());
            case 14: return StoreUtils.wrapStore(this, super.M());
            case 15: return StoreUtils.wrapStore(this, super.M());
            case 16: return StoreUtils.wrapStore(this, super.M());
            case 17: return StoreUtils.wrapStore(this, super.M());
            case 18: return StoreUtils.wrapStore(this, super.M());
            case 19: return StoreUtils.wrapStore(this, super.M());
            case 20: return StoreUtils.wrapStore(this, super.M());
            case 21: return StoreUtils.wrapStore(this, super.M());
            case 22: return StoreUtils.wrapStore(this, super.M());
            case 23: return StoreUtils.wrapStore(this, super.M());
            case 24: return StoreUtils.wrapStore(this, super.M());
            case 25: return StoreUtils.wrapStore(this, super.M());
            case 26: return StoreUtils.wrapStore(this, super.M());
            case 27: return StoreUtils.wrapStore(this, super.M());
            case 28: return StoreUtils.wrapStore(this, super.M());
            default: return StoreUtils.wrapStore(this, super.M());
        }
    }

    @Override
    public final void P0(Activity activity) {
        switch (variant) {
            // The check passes when no wrapper exists yet, or when g_2.b of the existing wrapper
            // is the very same Activity object, compared with == and not equals. A0 is assigned
            // before the check, so its value does not depend on the outcome. Once a wrapper
            // exists, ensureContextVariantN and injectFragment do nothing more, so a later call
            // keeps the first wrapper and the first injected fields.
            case 0: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant0(); injectFragment(); return;
            case 1: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant1(); injectFragment(); return;
            case 2: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant2(); injectFragment(); return;
            case 3: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant3(); injectFragment(); return;
            case 4: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant4(); injectFragment(); return;
            case 5: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant5(); injectFragment(); return;
            case 6: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant6(); injectFragment(); return;
            case 7: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant7(); injectFragment(); return;
            case 8: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant8(); injectFragment(); return;
            case 9: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant9(); injectFragment(); return;
            case 10: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant10(); injectFragment(); return;
            case 11: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant11(); injectFragment(); return;
            case 12: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant12(); injectFragment(); return;
            case 13: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant13(); injectFragment(); return;
            case 14: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant14(); injectFragment(); return;
            case 15: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant15(); injectFragment(); return;
            case 16: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant16(); injectFragment(); return;
            case 17: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant17(); injectFragment(); return;
            case 18: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant18(); injectFragment(); return;
            case 19: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant19(); injectFragment(); return;
            case 20: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant20(); injectFragment(); return;
            case 21: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant21(); injectFragment(); return;
            case 22: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant22(); injectFragment(); return;
            case 23: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant23(); injectFragment(); return;
            case 24: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant24(); injectFragment(); return;
            case 25: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant25(); injectFragment(); return;
            case 26: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant26(); injectFragment(); return;
            case 27: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant27(); injectFragment(); return;
            case 28: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant28(); injectFragment(); return;
            default: A0 = true; ContextChecks.check(contextWrapper == null || g_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextVariant29(); injectFragment(); return;
        }
    }
}
