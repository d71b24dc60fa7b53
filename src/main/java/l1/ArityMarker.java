package l1;

/**
 * The shrinker's one name for Kotlin's function interfaces of six or more parameters
 * (kotlin.jvm.functions.Function6 to Function22): ReactiveHelper.checkFunctionArity tests it for
 * each of those arities. Kotlin lambdas report their arity through FunctionBase before this test
 * is reached.
 */
public interface ArityMarker extends kotlin.Function {
}
