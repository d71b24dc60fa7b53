package app.reports;

import ibg.state.SessionRecord;

/**
 * A bug report as its state logs are sent: the state recorded with it, the token the server gave
 * the report (null before the report itself is sent) and the view hierarchy captured with it.
 */
public final class ReportInfo {
    public SessionRecord state;
    public String token;
    public String viewHierarchy;
}
