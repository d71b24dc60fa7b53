/*
 * Tells whether a whole line is a thread-dump header such as "DALVIK THREADS (12):"; the digits
 * may be empty, and leading text makes it fail.
 */
package app.anr;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.text.Regex;

public final class DalvikThreadHeaderMatcher extends Lambda implements Function1 {
	public static final DalvikThreadHeaderMatcher INSTANCE = new DalvikThreadHeaderMatcher(1);

	public DalvikThreadHeaderMatcher(final int n) {
		super(n);
	}

	@Override
	public Object invoke(final Object o) {
		final String s = (String) o;
		return new Regex("DALVIK THREADS \\(\\d*\\):").matches(s);
	}
}
