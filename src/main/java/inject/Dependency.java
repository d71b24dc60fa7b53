package inject;

/** A dependency handed to a factory-built object (a service the object uses but does not own). */
public interface Dependency {
}
