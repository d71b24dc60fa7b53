/*
 * Final BinderProxyBase subclass that also implements RemoteService; it passes binder, descriptor
 * and code straight to the base constructor.
 */
package app.core3;

import android.os.IBinder;

import binder.BinderProxyBase;

public final class BinderServiceStub extends BinderProxyBase implements RemoteService {

    public BinderServiceStub(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
