package app.measurement;

/**
 * The analytics measurement host that a kind-12 Dispatcher works for.
 */
public interface MeasurementHost {
}
