/*
 * An immutable set of one repro step's title, screenshot URI and screen name, which the preview
 * fragment builds from its arguments.
 */
package bug.reprosteps;

import androidx.annotation.NonNull;

public final class ReproStepArgs {

    public final String title;
    public final String screenShotUri;
    public final String screenName;

    public ReproStepArgs(
            @NonNull String title,
            @NonNull String screenShotUri,
            @NonNull String screenName) {
        this.title = title;
        this.screenShotUri = screenShotUri;
        this.screenName = screenName;
    }
}
