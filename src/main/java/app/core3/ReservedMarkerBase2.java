/*
 * Empty abstract base with no members; subclasses inherit only the type from it.
 */
package app.core3;

abstract public class ReservedMarkerBase2 {
}
