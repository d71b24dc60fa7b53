/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package app.core3;

public abstract class EmptyBase2 {
}
