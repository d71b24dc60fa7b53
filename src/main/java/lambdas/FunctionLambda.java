package lambdas;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the function objects that stand for Kotlin lambdas; arity is the number of arguments.
 */
public abstract class FunctionLambda extends Lambda {
    public FunctionLambda(int arity) {
        super(arity);
    }
}
