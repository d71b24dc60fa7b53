package nodes;

/**
 * A modal part that an AttachTarget shows over its content.
 */
public interface ModalHolder {
}
