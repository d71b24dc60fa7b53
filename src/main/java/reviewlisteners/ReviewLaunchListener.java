package reviewlisteners;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.handler.MultiRoleHandler;
import logging.Logger2;

/**
 * Gets the end of a Google Play in-app review flow that a store survey launched. Play tells
 * nothing about what the user did, so the outcome is only logged.
 */
public final class ReviewLaunchListener implements OnSuccessListener<Object>, OnFailureListener {
    public final MultiRoleHandler handler;

    public ReviewLaunchListener(MultiRoleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object result) {
        Logger2.debug("IBG-Surveys", "GooglePlay in-app review flow completed");
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.error("IBG-Surveys", "GooglePlay in-app review flow failed due to error: " + e.getMessage(), e);
    }
}
