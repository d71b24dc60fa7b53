package compat;

/**
 * Time arithmetic of a media clock in microseconds, as the playback code asks it of a source
 * whose values never move (a live window with no offset): each method maps a position, or a pair
 * of positions, to the value that source reports.
 */
public interface LocaleManagerHelper {
    long getFirstLong(long value);

    long getNoopLong(long first, long second);

    long getStartOffset();

    long getUnsetTimestamp(long first, long second);

    long getZeroDelta(long first, long second);

    long onePerLong(long value);

    long onePerTwoLongs(long first, long second);

    long returnSecond(long first, long second);

    boolean isEnabledAlways();
}
