package extractor;

/**
 * Where an extractor puts what it reads: one output per track, by track id and track type
 * (3 for text).
 */
public interface TrackOutput {
    RowClickListener track(int id, int type);
}
