package screens;

import androidx.fragment.app.Fragment;

import presenters.Presenter;

/** A fragment screen driven by a presenter. */
public abstract class BaseScreen extends Fragment {
    /** The screen's presenter, or null before it is made or after the screen is destroyed. */
    public Presenter presenter;
}
