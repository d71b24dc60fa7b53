package base;

import segments.TimelineEntry;

/**
 * A source of timeline entries: the entry that covers a playback position.
 */
public interface BaseActivity {
    TimelineEntry getTimeline(long position);
}
