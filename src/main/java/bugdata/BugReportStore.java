package bugdata;

/**
 * The stored bug reports under the name the bug upload callback (feedback.MultiTypeHandler) uses
 * (see bugstore.BugRepository, which extends it and holds the members).
 */
public interface BugReportStore {
}
