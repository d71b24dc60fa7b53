package sessions;

import media.Releaser;

/**
 * Releases the session (a DRM session reference...) a track value holds once it is dropped.
 */
public interface SessionReleaser extends Releaser {
}
