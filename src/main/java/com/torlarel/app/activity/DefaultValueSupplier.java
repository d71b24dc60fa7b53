/*
 * Supplies an empty list on every call; the int passed to the constructor is ignored.
 */
package com.torlarel.app.activity;

import java.util.function.Supplier;

import kotlin.collections.CollectionsKt;

public final class DefaultValueSupplier implements Supplier {
    public DefaultValueSupplier(int i) {
    }

    @Override
    public final Object get() {
        return CollectionsKt.emptyList();
    }
}
