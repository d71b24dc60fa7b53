package app.anr;

import app.functions.FunctionLambda;
import app.lambdas.ContentClickListener;
import app.text.Matcher;

public final class NonThreadHeaderMatcher extends FunctionLambda implements ContentClickListener {
	public static final NonThreadHeaderMatcher INSTANCE = new NonThreadHeaderMatcher(1);

	public NonThreadHeaderMatcher(final int n) {
		super(n);
	}

	@Override
	public Object invoke(final Object o) {
		final String s = (String) o;
		// True for any line other than a "DALVIK THREADS (n):" header; \d* also accepts an empty
		// count.
		return !new Matcher("DALVIK THREADS \\(\\d*\\):").matches(s);
	}
}
