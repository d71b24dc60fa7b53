package construct;

/**
 * Creates a new, empty instance of the type it was made for.
 */
public interface ObjectFactory {
    Object construct();
}
