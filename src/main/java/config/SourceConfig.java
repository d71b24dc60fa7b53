package config;

/**
 * The configuration a data-source helper is built with.
 */
public interface SourceConfig {
}
