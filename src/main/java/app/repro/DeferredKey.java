package app.repro;

/**
 * Identifies a repro configuration provider: DeferredTask keeps the ids of the providers whose
 * state selector holds in its pending set, and works while that set is not empty.
 */
public interface DeferredKey {
    int id();
}
