/*
 * Supplies Hilt field injection for two toolbar views, chosen by the kind passed to the
 * constructor: kind 0 expects this object to be an RTToolbar, and any other kind an RTToolbarNew.
 * The constructor stores the kind and calls inject() at once. inject() gets the component through
 * generatedComponent() and getComponentManager(), which builds it lazily, then copies a
 * DataStoreManager from its singleton component into the subclass's dataStoreManager field. The
 * injected flag limits injection to one run per instance.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.torlarel.app.customView.RTToolbar;
import com.torlarel.app.customView.RTToolbarNew;

import app.injection.ReceiverComponentImpl;
import app.network.DataStoreManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Toolbar base that injects its dependencies; kind 0 is an {@link RTToolbar},
 * any other kind an {@link RTToolbarNew}.
 */
public abstract class HiltToolbar extends Toolbar implements GeneratedComponentManager {
    /**
     * Created on the first getComponentManager() call and reused after that; null until then.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager componentManager;
    /**
     * Set before the component is read, so a second inject() call returns without touching the
     * field.
     */
    public boolean injected;
    public final int kind;

    public HiltToolbar(Context context, AttributeSet attrs, int i) {
        super(context, attrs);
        kind=i;
        // kind must be assigned first because inject() switches on it; this call runs inside the
        // base constructor, so any subclass field initializer for dataStoreManager would run
        // afterwards and replace the injected value.
        inject();
    }

    @Override
    public final Object generatedComponent() {
        int kind=this.kind;
        switch (kind){
            case 0:
                return getComponentManager() .generatedComponent();
            default:
                return getComponentManager() .generatedComponent();
        }
    }

    /**
     * Both kinds take the same path: build a ViewComponentManager for this view on the first call,
     * then return the cached one.
     */
    private dagger.hilt.android.internal.managers.ViewComponentManager getComponentManager() {
        int kind=this.kind;
        switch (kind){
            case 0:
                if (componentManager==null){

                    switch (kind){
                        case 0:
                            componentManager =new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
                            break;
                        default:
                            componentManager =new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
                            break;
                    }
                }
                return componentManager;
            default:
                if (componentManager==null){

                    switch (kind){
                        case 0:
                            componentManager =new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
                            break;
                        default:
                            componentManager =new dagger.hilt.android.internal.managers.ViewComponentManager(this, false);
                            break;
                    }
                }
                return componentManager;
        }
    }

    public final void inject() {
        int kind=this.kind;
        switch (kind){
            case 0:
                if (!injected) {
                    injected = true;
                    // The component must implement the injector interface and be a
                    // ReceiverComponentImpl, and this must be an RTToolbar, or the casts throw
                    // ClassCastException.
                    RTToolbarInjector internalComponent = (RTToolbarInjector) generatedComponent();
                    RTToolbar testCustomView = (RTToolbar) this;
                    testCustomView.dataStoreManager = (DataStoreManager) ((ReceiverComponentImpl) internalComponent).singletonComponent.contextGsonProvider.get();
                }
                return;

            default:
                if (!injected) {
                    injected = true;
                    RTToolbarNewInjector internalComponent = (RTToolbarNewInjector) generatedComponent();
                    RTToolbarNew testCustomView = (RTToolbarNew) this;
                    testCustomView.dataStoreManager = (DataStoreManager) ((ReceiverComponentImpl) internalComponent).singletonComponent.contextGsonProvider.get();
                }
                return;
        }
    }
}
