package app.core;

import android.text.Editable;

import androidx.fragment.app.FragmentActivity;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import org.json.JSONException;

import app.featurerequest.ui.NewFeatureFragment;
import app.featurerequest.ui.NewFeaturePresenter;
import app.store.TaskHolder;
import app.tracking.NetworkManagerProvider;
import app.view.MultiTypeHandler;
import config.FeatureRequestsConfig;
import events.ActionCallback;
import featuremodel.FeatureRequest;
import network.ResultListener;

/**
 * A toolbar action picked by kind; target is what it acts on. Kind 20 (target: the
 * NewFeatureFragment) is the submit button of the new feature request form: the title (and the
 * email when it is required) must be valid, then the request is sent to /feature_reqs while the
 * loading dialog shows. The answer goes to a TaskHolder of kind 22, which closes the form on
 * success and only hides the dialog on failure.
 */
public final class TaggedAction implements ActionCallback {
    public final int kind;
    public final Object target;

    public TaggedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackPressed2() {
        switch (kind) {
            case 20:
                submitFeatureRequest((NewFeatureFragment) target);
                return;
            default:
                throw new IllegalStateException("No action for kind " + kind);
        }
    }

    /**
     * Does nothing while the title is blank or a required email is invalid (the fragment shows
     * the error). An optional email is sent as typed, even when empty.
     */
    private static void submitFeatureRequest(NewFeatureFragment fragment) {
        String title = fragment.validateTitle();
        if (title == null) {
            return;
        }
        String email;
        if (FeatureRequestsConfig.getInstance().emailRequired) {
            email = fragment.validateEmail();
            if (email == null) {
                return;
            }
        } else {
            email = textOf(fragment.emailInput == null ? null : fragment.emailInput.getText());
        }
        FeatureRequest featureRequest = new FeatureRequest();
        featureRequest.title = title;
        featureRequest.description = textOf(fragment.descriptionInput == null ? null : fragment.descriptionInput.getText());
        featureRequest.requesterName = textOf(fragment.nameInput == null ? null : fragment.nameInput.getText());
        featureRequest.requesterEmail = email;

        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof FeaturesRequestActivity) {
            ((FeaturesRequestActivity) activity).showLoading(fragment.getLocalizedString(R.string.feature_request_str_adding_your_feature));
        }
        // The presenter is set as progressController at the end of initViews.
        final TaskHolder callback = new TaskHolder(featureRequest, (NewFeaturePresenter) fragment.progressController, 22);
        try {
            NetworkManager networkManager = (NetworkManager) NetworkManagerProvider.INSTANCE.invoke();
            networkManager.doRequest("FEATURES_REQUEST", 1, MultiTypeHandler.buildFeatureRequest(featureRequest), new ResultListener() {
                @Override
                public void onSuccess(Object result) {
                    // Only a 200 counts as sent; the holder reports any other code as a failure.
                    RequestResponse response = (RequestResponse) result;
                    if (response.getResponseCode() == 200) {
                        callback.onSuccess(Boolean.TRUE);
                    } else {
                        callback.onError(new IllegalStateException("Sending feature request got error code: " + response.getResponseCode()));
                    }
                }

                @Override
                public void onError(Object error) {
                    callback.onError(error);
                }
            });
        } catch (JSONException e) {
            callback.onError(e);
        }
    }

    private static String textOf(Editable text) {
        return text == null ? "" : text.toString();
    }
}
