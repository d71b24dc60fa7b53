package app.trace;

/**
 * The custom traces' mapper, one shared instance kept weakly in registry.CacheRegistry under
 * "TracesMapper" for the custom traces providers.
 */
public final class TracesMapper {
}
