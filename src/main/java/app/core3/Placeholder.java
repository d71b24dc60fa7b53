/*
 * An empty abstract class with no members or behavior.
 */
package app.core3;

public abstract class Placeholder {
}
