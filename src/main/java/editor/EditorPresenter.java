package editor;

import presenters.Presenter;

/** The editor screen's presenter; it drives its view. */
public class EditorPresenter implements Presenter {
    /** The view, or null when the presenter is detached. */
    public EditorView view;

    public EditorPresenter(EditorView view) {
        this.view = view;
    }
}
