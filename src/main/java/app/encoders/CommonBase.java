/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.encoders;

public abstract class CommonBase {
}
