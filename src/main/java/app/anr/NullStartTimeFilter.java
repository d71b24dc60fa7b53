package app.anr;

import app.functions.FunctionLambda;
import app.lambdas.ContentClickListener;
import app.lang.FeatureFlag;

public final class NullStartTimeFilter extends FunctionLambda implements ContentClickListener {
	public static final NullStartTimeFilter INSTANCE = new NullStartTimeFilter(1);

	public NullStartTimeFilter(final int n) {
		super(n);
	}

	@Override
	public Object invoke(final Object o) {
		// True when the flag's value is null. migrateSessions passes this to filterNot, dropping
		// such entries.
		if((Long) ((FeatureFlag)o).value == null) {
			return true;
		}
		return false;
	}
}
