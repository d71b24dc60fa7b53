package extractor;

import format.TrackFormat;

/**
 * One track of a media stream's output: told its format once it is known.
 */
public interface RowClickListener {
    void addFormat(TrackFormat format);
}
