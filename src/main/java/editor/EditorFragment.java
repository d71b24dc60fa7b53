package editor;

import screens.BaseScreen;

/** The editor screen. */
public abstract class EditorFragment extends BaseScreen implements EditorView {
    /** How many editor screens have been made. */
    public static int instanceCount;

    public EditorFragment() {
        instanceCount++;
    }
}
