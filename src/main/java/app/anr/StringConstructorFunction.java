/*
 * Wraps the ThreadBlock constructor as a one-argument function that turns each String into a new
 * ThreadBlock; any argument that is not a String throws ClassCastException.
 */
package app.anr;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;


public final class StringConstructorFunction extends FunctionReferenceImpl implements Function1 {
	public static final StringConstructorFunction INSTANCE = new StringConstructorFunction(1, ThreadBlock.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

	@Override
	public Object invoke(Object obj) {
		return new ThreadBlock((String) obj);
	}

	public StringConstructorFunction(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}
}
