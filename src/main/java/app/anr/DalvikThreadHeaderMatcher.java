package app.anr;

import app.functions.FunctionLambda;
import app.lambdas.ContentClickListener;
import app.text.Matcher;

public final class DalvikThreadHeaderMatcher extends FunctionLambda implements ContentClickListener {
	public static final DalvikThreadHeaderMatcher INSTANCE = new DalvikThreadHeaderMatcher(1);

	public DalvikThreadHeaderMatcher(final int n) {
		super(n);
	}

	@Override
	public Object invoke(final Object o) {
		final String s = (String) o;
		// True only for a header such as "DALVIK THREADS (12):"; the inverse of
		// NonThreadHeaderMatcher.
		return new Matcher("DALVIK THREADS \\(\\d*\\):").matches(s);
	}
}
