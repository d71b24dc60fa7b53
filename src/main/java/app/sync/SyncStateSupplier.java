package app.sync;

import runtime.FunctionLambda;

import functions.ConfigProvider;

import base.LazyValue;

import config.ConfigKeys;

import database.SessionDao;

public final class SyncStateSupplier extends FunctionLambda implements ConfigProvider {
    /**
     * Backs OfflineItemSyncer's lazy value and always returns the SessionDao singleton.
     */
    public static final SyncStateSupplier INSTANCE = new SyncStateSupplier(0);

    @Override
    public final Object invoke() {
        LazyValue config = ConfigKeys.lazyConfig;
        return SessionDao.INSTANCE;
    }

    public SyncStateSupplier(int arity) {
        super(arity);
    }
}
