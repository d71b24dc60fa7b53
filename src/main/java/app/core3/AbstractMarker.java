/*
 * Empty abstract base type that has only a public no-argument constructor.
 */
package app.core3;

public abstract class AbstractMarker {

    public AbstractMarker() {
    }
}
