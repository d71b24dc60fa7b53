/*
 * Bundles several listener interfaces around one NavigationBaseActivity: a task result that
 * registers for notifications, reward refreshes, progress changes, an activity result and store
 * selection, each acting on that activity.
 */
package com.torlarel.app.activity;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.torlarel.app.fragment.StoreDetailsFragment;
import com.torlarel.app.model.StoreData;

import app.api.ApiClient;
import androidx.core.app.ActivityCompat;
import app.data2.SurveyActions;
import app.callback.ResultConsumer;
import items.ItemsConsumer;
import progress.ProgressListener;
import app.adapter.RewardsUpdateListener;
import settings.ToggleListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class NavigationCallbacks implements ActivityResultCallback<ActivityResult>,
        OnCompleteListener, ProgressListener, RewardsUpdateListener, ToggleListener {

    public final NavigationBaseActivity activity;

    public NavigationCallbacks(NavigationBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        NavigationBaseActivity activity = this.activity;
        // A failed task is ignored, so no registration call is made and nothing is reported.
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            ResultConsumer callback = new ResultConsumer(17);
            ApiClient.registerForNotifications(activity, token, callback);
        }
    }

    @Override
    public final void onUpdate(ItemsConsumer value) {
        NavigationBaseActivity activity = this.activity;
        // The consumer is handed to NavigationApiCallback together with the activity; this method
        // returns before the rewards request completes.
        SurveyActions.getRtService().getRewards().enqueue(new NavigationApiCallback(activity, 3, value));
    }

    @Override
    public final void setProgressVisible(boolean progressVisible) {
        NavigationBaseActivity activity = this.activity;
        // When progress is visible, the navigation bar is hidden with GONE, so it takes no layout
        // space. The bottom navigation view is used when present, otherwise the bubble navigation.
        View view = activity.bottomNavigationView;
        if (view != null) {
            view.setVisibility(progressVisible ? View.GONE : View.VISIBLE);
        } else {
            activity.bubbleNavigation.setVisibility(progressVisible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        NavigationBaseActivity activity = this.activity;
        // The result itself is not read; any return from the launched activity triggers a
        // fine-location permission request with request code 0.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
    }

    @Override
    public final void showStoreDetails(StoreData store) {
        FragmentActivity activity = this.activity;
        StoreDetailsFragment fragment = new StoreDetailsFragment();
        fragment.store = store;
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
    }
}
