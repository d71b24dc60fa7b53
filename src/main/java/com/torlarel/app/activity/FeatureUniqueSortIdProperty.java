/*
 * Same property reference as FeatureSortKey, pointing at Feature's uniqueSortId. The shared
 * INSTANCE reads getUniqueSortId from a Feature and returns it boxed, so a caller must unbox it,
 * as IntKeySelector does.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.Feature;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FeatureUniqueSortIdProperty extends PropertyReference1Impl {
    public static final FeatureUniqueSortIdProperty INSTANCE = new FeatureUniqueSortIdProperty(Feature.class, "uniqueSortId", "getUniqueSortId()I", 0);

    public FeatureUniqueSortIdProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((Feature) obj).getUniqueSortId();
    }
}
