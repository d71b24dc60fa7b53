package runtime;

/**
 * A reference to a function: which function of which receiver it calls.
 */
public interface FunctionBase {
    /** How many parameters the function takes. */
    int getArity();
}
