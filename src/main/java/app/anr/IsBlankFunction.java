package app.anr;

import app.functions.FunctionReferenceBase;
import app.lambdas.ContentClickListener;
import app.text.StringOps;
import app.text.TextFunctions;

public final class IsBlankFunction extends FunctionReferenceBase implements ContentClickListener {
	/**
	 * Function reference to isBlank.
	 */
	public static final IsBlankFunction INSTANCE = new IsBlankFunction(1, TextFunctions.class, "isBlank", "isBlank(Ljava/lang/CharSequence;)Z", 1);

	@Override
	public Object invoke(Object obj) {
		// The argument is cast to String, so a non-String input throws ClassCastException.
		return StringOps.isBlank((String) obj);
	}

	public IsBlankFunction(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
