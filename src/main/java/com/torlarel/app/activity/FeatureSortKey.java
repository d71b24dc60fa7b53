/*
 * Property reference to Feature's uniqueSortId, read through getUniqueSortId. INSTANCE is the
 * shared reference, and get returns the value boxed, so callers unbox it.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.Feature;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FeatureSortKey extends PropertyReference1Impl {
    public static final FeatureSortKey INSTANCE = new FeatureSortKey(Feature.class, "uniqueSortId", "getUniqueSortId()I", 0);

    public FeatureSortKey(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((Feature) obj).getUniqueSortId();
    }
}
