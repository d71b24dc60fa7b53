package app.instabug.core;

/**
 * The observer of fragment resumes that the lifecycle callbacks make sure exists once a tracked
 * fragment resumes: one shared instance, made on first use.
 */
public final class ResumeObserver {
    private static ResumeObserver instance;

    private ResumeObserver() {
    }

    public static synchronized ResumeObserver getInstance() {
        if (instance == null) {
            instance = new ResumeObserver();
        }
        return instance;
    }
}
