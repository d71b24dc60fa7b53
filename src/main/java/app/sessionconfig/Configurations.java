package app.sessionconfig;

/**
 * The Session Replay configurations handed to the replay storage classes.
 */
public interface Configurations extends ConfigurationsSource {
}
