package presenters;

/** The presenter of a screen. */
public interface Presenter {
}
