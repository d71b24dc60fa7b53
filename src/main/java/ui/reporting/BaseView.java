package ui.reporting;

/**
 * The view side of a presenter pair. Presenters hold it weakly (BasePresenter.viewReference) and
 * cast it to the screen's own view interface.
 */
public interface BaseView {
}
