package profiler;

import profiling.SessionProfile;

/**
 * The session profiler's samples as a report carries them: refresh takes the profile the
 * profiler (SessionStateTask) is filling and trims it to its newest samples.
 */
public final class SessionProfilerState {
    public SessionProfile profile;

    public void refresh() {
        SessionProfile current = SessionStateTask.getInstance().profile;
        current.trim();
        profile = current;
    }
}
