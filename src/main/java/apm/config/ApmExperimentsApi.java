package apm.config;

/**
 * The APM experiments component as the service locator hands it out; ApmExperimentsHolder is
 * the implementation.
 */
public interface ApmExperimentsApi {
}
