/*
 * Keeps trace lines that are not, as a whole line, an end marker such as "----- end 42 -----";
 * marker lines return false.
 */
package app.anr;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.text.Regex;

public final class EndMarkerFilter extends Lambda implements Function1 {
	public static final EndMarkerFilter INSTANCE = new EndMarkerFilter(1);

	public EndMarkerFilter(final int n) {
		super(n);
	}

	@Override
	public Object invoke(final Object o) {
		final String s = (String) o;
		return !new Regex("----- end \\d* -----").matches(s);
	}
}
