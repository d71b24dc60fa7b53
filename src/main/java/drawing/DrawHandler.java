package drawing;

/**
 * A drawing step that an AttachTarget runs when it draws.
 */
public interface DrawHandler {
}
