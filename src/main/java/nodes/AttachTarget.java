package nodes;

import drawing.DrawHandler;

/**
 * A node that drawing steps and modal parts attach to; kind says how they attach (the annotation
 * helpers pass 1).
 */
public interface AttachTarget {
    void attachDraw(DrawHandler handler, int kind);

    void attachModal(ModalHolder modal, int kind);
}
