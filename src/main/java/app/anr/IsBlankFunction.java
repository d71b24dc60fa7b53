/*
 * Wraps Kotlin's isBlank as a one-argument function that gives true for empty or whitespace-only
 * text; any argument that is not a String throws ClassCastException.
 */
package app.anr;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public final class IsBlankFunction extends FunctionReferenceImpl implements Function1 {
	public static final IsBlankFunction INSTANCE = new IsBlankFunction(1, StringsKt.class, "isBlank", "isBlank(Ljava/lang/CharSequence;)Z", 1);

	@Override
	public Object invoke(Object obj) {
		return StringsKt.isBlank((String) obj);
	}

	public IsBlankFunction(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
