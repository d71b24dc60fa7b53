package apm;

/**
 * Empties the stored APM fragment spans (apm_fragment_spans).
 */
public interface FragmentSpanCleaner {
    void clearData();
}
