package rendering;

/**
 * Builds the object that the rendering factories are created from.
 */
public interface RendererProvider {
    Object createFactoryBundle();
}
