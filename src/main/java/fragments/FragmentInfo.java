package fragments;

/**
 * The fragment a screen lifecycle event is about, as handed to ActivityFragmentListener.
 */
public interface FragmentInfo {
}
