/*
 * Refreshes the shared ImageProcessor with the current user identity and, when a context and a
 * token are both available, asks it to update with them.
 */
package app.settings2;

import app.core2.ImageProcessor;
import app.task2.AsyncTask;
import app.user.UserIdentity;

import app.store.SdkSettings;

public final class SettingsRefreshTask implements AsyncTask {
    public final AuthenticateUserContinuation owner;

    public SettingsRefreshTask(AuthenticateUserContinuation owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AuthenticateUserContinuation owner = this.owner;
        owner.getClass();
        ImageProcessor processor;
        // The singleton is created under the class lock, so concurrent runs share one instance.
        synchronized (ImageProcessor.class) {
            if (ImageProcessor.instance == null) {
                ImageProcessor.instance = new ImageProcessor(0);
            }
            processor = ImageProcessor.instance;
        }
        String userId = UserIdentity.getUuid();
        String userName = UserIdentity.getUserName();
        // User id and name are stored even when the update below is skipped.
        processor.userId = userId;
        processor.userName = userName;
        if (owner.getContext() != null && SdkSettings.getInstance().token != null) {
            processor.update(owner.getContext(), SdkSettings.getInstance().token);
        }
    }
}
