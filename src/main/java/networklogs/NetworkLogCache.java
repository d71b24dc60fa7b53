package networklogs;

/** What APM keeps in memory about stored logs per session; cleared when the stored network logs are deleted. */
public interface NetworkLogCache {
    /** Forgets everything kept. */
    void clear();
}
