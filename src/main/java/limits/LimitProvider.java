package limits;

/**
 * Gives the size limit of a bounded log, or defaultLimit when no limit is configured.
 */
public interface LimitProvider {
    long getLimit(int defaultLimit);
}
