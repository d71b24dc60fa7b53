package editor;

/** The view side of the editor screen. */
public interface EditorView {
    /** Shows the editor's current state again. */
    void refresh();
}
