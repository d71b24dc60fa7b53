/*
 * Logs the name of each session directory passed to it. The shared INSTANCE is a one-argument
 * function that takes a Pair whose first element is a File, writes one log line and returns Unit.
 */
package app.anr;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import logging.ViewBindings;

public final class AnrSessionProcessor extends Lambda implements Function1 {
    public static final AnrSessionProcessor INSTANCE = new AnrSessionProcessor(1);

    public AnrSessionProcessor(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Pair entry = (Pair) obj;
        Intrinsics.checkNotNullParameter(entry, "$dstr$directory$_u24__u24");
        // Only the pair's first element is read. A first element that isn't a File fails the cast
        // with ClassCastException.
        ViewBindings.log(Intrinsics.stringPlus("BG ANRs-> Processing session ", ((File) entry.getFirst()).getName()));
        return Unit.INSTANCE;
    }
}
