package app.anr;

import app.functions.FunctionReferenceBase;
import app.lambdas.ContentClickListener;

public final class StringConstructorFunction extends FunctionReferenceBase implements ContentClickListener {
	/**
	 * Function reference to the ThreadBlock(String) constructor.
	 */
	public static final StringConstructorFunction INSTANCE = new StringConstructorFunction(1, ThreadBlock.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

	@Override
	public Object invoke(Object obj) {
		// Each call returns a new ThreadBlock.
		return new ThreadBlock((String) obj);
	}

	public StringConstructorFunction(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
