/*
 * Empty abstract base type with no state or behavior of its own.
 */
package app.core3;

public abstract class TraceBase {
}
