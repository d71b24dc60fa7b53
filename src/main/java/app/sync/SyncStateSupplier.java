/*
 * Supplies SessionDao.INSTANCE as a zero-argument Kotlin function, which OfflineItemSyncer uses as
 * the initializer of its lazy DAO value.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;



import kotlin.Lazy;

import app.config.ConfigKeys;

import database.SessionDao;

public final class SyncStateSupplier extends Lambda implements Function0 {
    public static final SyncStateSupplier INSTANCE = new SyncStateSupplier(0);

    @Override
    public final Object invoke() {
        Lazy config = ConfigKeys.cache;
        return SessionDao.INSTANCE;
    }

    public SyncStateSupplier(int arity) {
        super(arity);
    }
}
