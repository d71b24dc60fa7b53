/*
 * Empty interface that declares no methods, so implementing it adds no behaviour.
 */
package app.ordering.ui;

public interface OrderingMarker {
}
