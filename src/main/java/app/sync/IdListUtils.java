/*
 * Provides four shared ResultConsumer instances built with the codes 8 to 11, and a helper that
 * maps FeatureFlag objects to their target strings.
 */
package app.sync;

import java.util.ArrayList;
import java.util.List;

import consumers.ResultConsumer;

import kotlin.collections.CollectionsKt;

import base.FeatureFlag;

import kotlin.jvm.internal.Intrinsics;

public abstract class IdListUtils {
    public static final ResultConsumer idSelector = new ResultConsumer(8);
    public static final ResultConsumer nameSelector = new ResultConsumer(9);
    public static final ResultConsumer dateSelector = new ResultConsumer(10);
    public static final ResultConsumer statusSelector = new ResultConsumer(11);

    /**
     * Keeps input order and sizes the result from the list. A null element fails the not-null
     * check, and a non-String target fails the cast.
     */
    public static final ArrayList extractIds(List list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (FeatureFlag featureFlag : (List<FeatureFlag>) list) {
            Intrinsics.checkNotNullParameter(featureFlag, "<this>");
            arrayList.add((String) featureFlag.target);
        }
        return arrayList;
    }
}
