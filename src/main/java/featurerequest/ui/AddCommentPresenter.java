package featurerequest.ui;

/**
 * Presenter of the add-comment screen; view is the screen while it is shown, or null.
 */
public final class AddCommentPresenter {
    public FeatureRequestView view;

    public AddCommentPresenter(FeatureRequestView view) {
        this.view = view;
    }
}
