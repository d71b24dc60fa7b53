/*
 * Declares no methods or constants, so implementing it adds no behavior.
 */
package app.carwash;

public interface CarWashMarker {
}
