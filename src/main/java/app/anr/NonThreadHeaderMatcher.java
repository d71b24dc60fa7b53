/*
 * Negation of the thread-dump header match: true for every line that is not, as a whole, a header
 * such as "DALVIK THREADS (3):".
 */
package app.anr;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.text.Regex;

public final class NonThreadHeaderMatcher extends Lambda implements Function1 {
	public static final NonThreadHeaderMatcher INSTANCE = new NonThreadHeaderMatcher(1);

	public NonThreadHeaderMatcher(final int n) {
		super(n);
	}

	@Override
	public Object invoke(final Object o) {
		final String s = (String) o;
		return !new Regex("DALVIK THREADS \\(\\d*\\):").matches(s);
	}
}
