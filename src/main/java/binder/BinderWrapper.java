package binder;

import android.os.IInterface;

import client.ApiClient;
import client.ParcelRequest;

/**
 * The connection to a bound remote service that a remote call is made on: it hands out the
 * service's proxy.
 */
public final class BinderWrapper implements ApiClient, ParcelRequest {
    private final IInterface service;

    public BinderWrapper(IInterface service) {
        this.service = service;
    }

    @Override
    public Object getService() {
        return service;
    }
}
