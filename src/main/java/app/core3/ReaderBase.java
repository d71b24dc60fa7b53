/*
 * Empty abstract base class offering only a public no-argument constructor to its subclasses.
 */
package app.core3;

public abstract class ReaderBase {
    public ReaderBase() {
    }
}
