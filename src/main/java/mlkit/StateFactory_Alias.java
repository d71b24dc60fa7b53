package mlkit;

/**
 * Creates a fresh state object for each new instance of whatever keeps it.
 */
public interface StateFactory_Alias {
    Object createState();
}
