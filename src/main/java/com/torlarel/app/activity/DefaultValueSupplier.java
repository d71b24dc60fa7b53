package com.torlarel.app.activity;

import java.util.function.Supplier;

import util.EmptyList;

/**
 * Every instance supplies the same shared empty list, whatever int it was built with.
 */
public final class DefaultValueSupplier implements Supplier {
    public DefaultValueSupplier(int i) {
    }

    @Override
    public final Object get() {
        return EmptyList.INSTANCE;
    }
}
