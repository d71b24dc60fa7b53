package bugs;

/**
 * The stored bug reports under the name the bug upload callbacks use (see bugstore.BugRepository,
 * which extends it and holds the members; SdkUtils.getDispatcher() gives the one store).
 */
public interface BugRepository {
}
