package reflection;

import runtime.FunctionBase;

/**
 * An object that calls on to a function reference; two such objects are the same callback when
 * their references are equal.
 */
public interface FunctionBridge {
    FunctionBase functionReference();
}
