/*
 * Collects static runtime helpers of two kinds. setOnce stores a Disposable in an AtomicReference
 * at most once and reports repeated subscriptions. The cast checks reject read-only Kotlin
 * collections and maps, and function objects whose arity differs from the expected one. Every
 * failed cast check ends in throwClassCastException, which builds and throws a ClassCastException.
 * The class also declares abstract onError and onSubscribe for its subclasses.
 */
package com.torlarel.app.fragment;

import kotlin.Function;
import ju.Disposable;
import l.ProtoBuilder;
import l1.ArityMarker;
import l8.ProtocolViolationException;
import mu.DisposableHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import app.core3.ErrorHooks;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableMap;
import app.reactive.NullChecks;
import app.dispatch4.SubscriptionHandle;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ReactiveHelper {
    // Stores the disposable once; a second subscription disposes it and reports the misuse.
    public static void setOnce(AtomicReference atomicReference, Disposable disposable, Class obj) {
        if (disposable == null) {
            throw new NullPointerException("next is null");
        }
        // The loop ends when the compare-and-set fills an empty slot. If the slot is taken, the
        // new disposable is disposed. When the slot holds the DISPOSED marker, it is dropped
        // silently. Any other value means a second subscription, which is reported through
        // ErrorHooks. If the slot reads null right after a failed set, the loop tries again.
        while (!atomicReference.compareAndSet(null, disposable)) {
            if (atomicReference.get() != null) {
                disposable.dispose();
                if (atomicReference.get() != DisposableHelper.DISPOSED) {
                    String name = obj.getName();
                    ErrorHooks.onError(new ProtocolViolationException(ProtoBuilder.concat("It is not allowed to subscribe with a(n) ", name, " multiple times. Please create a fresh instance of ", name, " and subscribe that to the target source instead.")));
                }
                return;
            }
        }
    }

    public abstract void onError(Throwable th);

    public abstract void onSubscribe(SubscriptionHandle handle);

    public static Collection checkMutableCollection(AbstractCollection collection) {
        // KMappedMarker without KMutableCollection marks a read-only Kotlin collection. Plain Java
        // collections lack KMappedMarker and pass unchanged.
        if ((collection instanceof KMappedMarker) && !(collection instanceof KMutableCollection)) {
            throwClassCastException("kotlin.collections.MutableCollection", collection);
            // throwClassCastException always throws, so this statement never runs. It only ends
            // the branch for the compiler.
            throw null;
        }
        return collection;
    }

    public static Map checkMutableMap(AbstractMap map) {
        if ((map instanceof KMappedMarker) && !(map instanceof KMutableMap)) {
            throwClassCastException("kotlin.collections.MutableMap", map);
            throw null;
        }
        return map;
    }

    public static void checkFunctionArity(int arity, Object function) {
        // -1 stands for "no arity found", so a Function of none of the listed kinds fails for any
        // arity of 0 or more.
        int iArity = -1;
        // A null function passes without any check.
        if (function != null) {
            if (!(function instanceof Function)) {
                throwClassCastException("kotlin.jvm.functions.Function" + arity, function);
                throw null;
            }
            if (function instanceof FunctionBase) {
                // A FunctionBase reports its own arity, and that takes precedence over the
                // interface checks that follow.
                iArity = ((FunctionBase) function).getArity();
            } else if (function instanceof Function0) {
                iArity = 0;
            } else if (function instanceof Function1) {
                iArity = 1;
            } else if (function instanceof Function2) {
                iArity = 2;
            } else if (function instanceof Function3) {
                iArity = 3;
            } else if (function instanceof Function4) {
                iArity = 4;
            } else if (function instanceof Function5) {
                iArity = 5;
            } else if (function instanceof ArityMarker) {
                iArity = 6;
            } else if (function instanceof ArityMarker) {
                iArity = 7;
            } else if (function instanceof ArityMarker) {
                iArity = 8;
            } else if (function instanceof ArityMarker) {
                iArity = 9;
            } else if (function instanceof ArityMarker) {
                iArity = 10;
            } else if (function instanceof ArityMarker) {
                iArity = 11;
            } else if (function instanceof ArityMarker) {
                iArity = 13;
            } else if (function instanceof ArityMarker) {
                iArity = 14;
            } else if (function instanceof ArityMarker) {
                iArity = 15;
            } else if (function instanceof ArityMarker) {
                iArity = 16;
            } else if (function instanceof ArityMarker) {
                iArity = 17;
            } else if (function instanceof ArityMarker) {
                iArity = 18;
            } else if (function instanceof ArityMarker) {
                iArity = 19;
            } else if (function instanceof ArityMarker) {
                iArity = 20;
            } else if (function instanceof ArityMarker) {
                iArity = 21;
            }
            // For example, a Function2 checked with arity 2 returns here. Checked with arity 3, it
            // throws "<its class> cannot be cast to kotlin.jvm.functions.Function3".
            if (iArity == arity) {
                return;
            }
            throwClassCastException("kotlin.jvm.functions.Function" + arity, function);
            throw null;
        }
    }

    public static void throwClassCastException(String str, Object obj) {
        String str2;
        if (obj == null) {
            str2 = "null";
        } else {
            str2 = obj.getClass().getName();
        }
        // A null object yields the message "null cannot be cast to …" followed by the target type.
        ClassCastException classCastException = new ClassCastException(str2 + " cannot be cast to " + str);
        NullChecks.sanitizeStackTrace(ReactiveHelper.class.getName(), classCastException);
        throw classCastException;
    }

    /**
     * The form the Compose savers call before using a value as a function of the given arity:
     * the same check as checkFunctionArity.
     */
    public static void requireArity(int arity, Object function) {
        checkFunctionArity(arity, function);
    }
}
