/*
 * A one-argument Kotlin function that ignores its input and always returns "?", with DEFAULT as a
 * shared instance.
 */
package database;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;



public final class PlaceholderFunction extends Lambda implements Function1 {
    public static final PlaceholderFunction DEFAULT = new PlaceholderFunction(1);

    public PlaceholderFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        return "?";
    }
}
