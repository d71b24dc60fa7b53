/*
 * Gives true when a pair's second value, a start time, is null; used with filterNot in migration,
 * it drops sessions that have no start time.
 */
package app.anr;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Pair;

public final class NullStartTimeFilter extends Lambda implements Function1 {
	public static final NullStartTimeFilter INSTANCE = new NullStartTimeFilter(1);

	public NullStartTimeFilter(final int n) {
		super(n);
	}

	@Override
	public Object invoke(final Object o) {
		if((Long) ((Pair)o).getSecond() == null) {
			return true;
		}
		return false;
	}
}
