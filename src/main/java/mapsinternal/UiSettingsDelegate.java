package mapsinternal;

import android.os.IBinder;

import binder.BinderProxyBase;

/**
 * The client side of the maps service's UI settings delegate (IUiSettingsDelegate).
 */
public final class UiSettingsDelegate extends BinderProxyBase {
    public UiSettingsDelegate(IBinder remote, String descriptor, int type) {
        super(remote, descriptor, type);
    }
}
