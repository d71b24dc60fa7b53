/*
 * Zero-argument supplier whose kind picks the result: 0 gives null, 1 the shared
 * ActivityResultCallback instance, and any other value a new DefaultHolder on each call. The three
 * static instances cover kinds 0, 1 and 2.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueSupplier extends Lambda implements Function0 {
    public final int kind;
    public static final ValueSupplier nullProvider = new ValueSupplier(0);
    public static final ValueSupplier unitProvider = new ValueSupplier(1);
    public static final ValueSupplier newProvider = new ValueSupplier(2);

    public ValueSupplier(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return ActivityResultCallback.INSTANCE;
            default:
                return new DefaultHolder();
        }
    }
}
