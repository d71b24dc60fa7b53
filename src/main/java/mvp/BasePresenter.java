package mvp;

import java.lang.ref.WeakReference;

import ui.reporting.BaseView;

/**
 * Base of the presenters: holds its view weakly, so a presenter never keeps a finished screen
 * alive. Callers read viewReference and get() the view, which is null once it is collected.
 */
public class BasePresenter {
    public WeakReference viewReference;

    public BasePresenter(BaseView view) {
        this.viewReference = new WeakReference(view);
    }
}
