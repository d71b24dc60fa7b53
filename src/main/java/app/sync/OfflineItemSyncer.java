/*
 * Promotes offline sessions to ready-for-sync. run loads OFFLINE and READY_FOR_SYNC sessions from
 * the lazily obtained DAO, lets the given filter narrow them, keeps only the OFFLINE ones and
 * updates their ids to READY_FOR_SYNC. It returns without writing when the filter yields nothing
 * or no OFFLINE session remains.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.Lazy;

import consumers.ResultConsumer;

import kotlin.collections.CollectionsKt;

import session.SessionStatus;

import database.SessionDao;
import database.SessionDatabase;

import base.FeatureFlag;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineItemSyncer implements SyncStep {
    public static final OfflineItemSyncer INSTANCE = new OfflineItemSyncer();
    /**
     * Built on the first getValue from SyncStateSupplier, which returns SessionDao.INSTANCE. Both
     * reads in run go through this value.
     */
    public static final Lazy syncStateLazy = kotlin.LazyKt.lazy(SyncStateSupplier.INSTANCE);

    public final void run(BaseActivity filter) throws InterruptedException, ExecutionException {
        SessionDatabase value = (SessionDatabase) syncStateLazy.getValue();
        SessionStatus[] statuses = {SessionStatus.OFFLINE, SessionStatus.READY_FOR_SYNC};
        List<FeatureFlag> sessions = ((SessionDao) value).getByStatuses(statuses);

        List filtered = ((ResultConsumer) filter).filter(sessions);
        // True when the filtered list has items, so an empty result returns before any status
        // update.
        boolean isEmpty = !filtered.isEmpty();
        if (!isEmpty) {
            filtered = null;
        }
        if (filtered == null) {
            return;
        }
        ArrayList list = new ArrayList();
        for (Object o : filtered) {
            Object next = o;
            FeatureFlag feature = (FeatureFlag) o;
            Intrinsics.checkNotNullParameter(feature, "<this>");
            boolean sessionProperty = feature.status == SessionStatus.OFFLINE;
            if (sessionProperty) {
                list.add(next);
            }
        }
        // Example: filtered sessions A (OFFLINE) and B (READY_FOR_SYNC) leave only A, so A's
        // target id is the only one updated.
        ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (FeatureFlag feature : (List<FeatureFlag>) list) {
            Intrinsics.checkNotNullParameter(feature, "<this>");
            ids.add((String) feature.target);
        }
        boolean hasIds = !ids.isEmpty();
        if (!hasIds) {
            ids = null;
        }
        if (ids == null) {
            return;
        }
        SessionDatabase value1 = (SessionDatabase) syncStateLazy.getValue();
        ((SessionDao) value1).updateStatus(SessionStatus.OFFLINE, SessionStatus.READY_FOR_SYNC, ids);
    }
}
