package featurerequest.ui;

import androidx.fragment.app.Fragment;

/**
 * The screen where the user adds a comment to a feature request. Its presenter holds it as its
 * view; closing the screen goes back through the hosting activity.
 */
public final class AddCommentFragment extends Fragment implements FeatureRequestView {
    public final AddCommentPresenter presenter = new AddCommentPresenter(this);
}
