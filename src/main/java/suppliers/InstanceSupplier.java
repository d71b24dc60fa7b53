package suppliers;

/**
 * Makes a fresh instance each time it is asked, for pools and lazy holders that need a new object
 * on demand.
 */
public interface InstanceSupplier {
    Object create();
}
