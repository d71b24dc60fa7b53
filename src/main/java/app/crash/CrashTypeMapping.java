/*
 * Builds, once at class load, a table indexed by CrashType ordinal in which NonFatalCrash maps to
 * 1, FatalCrash to 2 and any other constant to 0.
 */
package app.crash;

import crash.model.CrashType;

/** Maps crash type ordinals to switch case indices. */
public abstract class CrashTypeMapping {
    public static final int[] $SwitchMap$app$crashmodel$CrashType;

    static {
        int[] ordinals = new int[CrashType.values().length];
        ordinals[CrashType.NonFatalCrash.ordinal()] = 1;
        ordinals[CrashType.FatalCrash.ordinal()] = 2;
        $SwitchMap$app$crashmodel$CrashType = ordinals;
    }
}
