/*
 * Abstract class with no members, so it adds no state or behaviour.
 */
package app.core3;

public abstract class Holder {
}
