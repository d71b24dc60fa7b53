/*
 * Final BinderProxyBase subclass that passes its binder, interface descriptor and code unchanged
 * to the base constructor.
 */
package app.core3;

import android.os.IBinder;

import binder.BinderProxyBase;

public final class BinderServiceProxy extends BinderProxyBase {
    public BinderServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
