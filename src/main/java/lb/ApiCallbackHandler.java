/*
 * Handles the reply to the account form's profile request: a successful reply with data copies
 * each saved profile value into the matching form field, and any failed, empty or network-failed
 * reply shows one error alert instead. Both paths do nothing once the fragment is no longer added,
 * so a reply that arrives after the screen is gone touches no views.
 */
package lb;

import com.torlarel.app.fragment.EditAccountFragment;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.LoyaltyProfile;

import app.ui.AppDialogs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Response of the extra-profile request of the account form (kind 1): fills the form with the
 * saved profile. A promo of "1" checks the consent box (and so sets selectedIndex).
 */
public final class ApiCallbackHandler implements Callback {
    public final int kind;
    public final EditAccountFragment fragment;

    public ApiCallbackHandler(int kind, EditAccountFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A reply can arrive after the fragment has been detached, when its views and activity are
        // no longer in use.
        if (!fragment.isAdded()) {
            return;
        }
        BaseResponse2 body = (BaseResponse2) response.body();
        // An HTTP error, a missing body and a body without data all count as a failure.
        if (!response.isSuccessful() || body == null || body.getData() == null) {
            AppDialogs.showErrorAlert(fragment.getActivity(), "Failed to load your profile, please try again later");
            return;
        }
        LoyaltyProfile profile = (LoyaltyProfile) body.getData();
        fragment.titleSpinner.setText(profile.getTitle(), false);
        fragment.firstNameField.setText(profile.getFirst());
        fragment.lastNameField.setText(profile.getLast());
        fragment.addressField.setText(profile.getAddress());
        fragment.cityField.setText(profile.getCity());
        fragment.stateField.setText(profile.getState(), false);
        fragment.zipCodeField.setText(profile.getZip());
        fragment.phoneField.setText(profile.getContactPhone());
        fragment.emailField.setText(profile.getContactEmail());
        fragment.dobField.setText(profile.getBirthday());
        // Any promo other than exactly "1", null included, leaves the box unchecked.
        fragment.confirmCheckBox.setChecked("1".equals(profile.getPromo()));
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        if (fragment.isAdded()) {
            AppDialogs.showErrorAlert(fragment.getActivity(), "Failed to load your profile, please try again later");
        }
    }
}
