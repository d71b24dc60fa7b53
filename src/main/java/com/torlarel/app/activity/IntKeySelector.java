/*
 * Turns a one-argument property function into an int key, for example a Feature's uniqueSortId
 * through FeatureSortKey. Both kind values run the same code: the property's result is cast to
 * Number and converted with intValue.
 */
package com.torlarel.app.activity;

import java.util.function.ToIntFunction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class IntKeySelector implements ToIntFunction {
    public final int kind;
    public final Function1 property;

    public IntKeySelector(int i, PropertyReference1Impl propertyAccessor) {
        this.kind = i;
        this.property = propertyAccessor;
    }

    @Override
    public final int applyAsInt(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Number) this.property.invoke(obj)).intValue();
            default:
                return ((Number) this.property.invoke(obj)).intValue();
        }
    }
}
