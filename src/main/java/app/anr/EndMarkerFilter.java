package app.anr;

import app.functions.FunctionLambda;
import app.lambdas.ContentClickListener;
import app.text.Matcher;

public final class EndMarkerFilter extends FunctionLambda implements ContentClickListener {
	public static final EndMarkerFilter INSTANCE = new EndMarkerFilter(1);

	public EndMarkerFilter(final int n) {
		super(n);
	}

	@Override
	public Object invoke(final Object o) {
		final String s = (String) o;
		// True for every line except an end marker such as "----- end 1234 -----".
		return !new Matcher("----- end \\d* -----").matches(s);
	}
}
