package qh;

/**
 * A finished fragment lifecycle stage, as fragment spans store it (table apm_fragment_spans_events):
 * the callback's name ("onCreate"), the start time of its pre event, and its duration (pre to post
 * event). com.bumptech.glide.e_2.f builds it from two recorded edges (traces.FragmentEvent).
 */
public final class FragmentStage implements spans.FragmentSpanEvent {
    /** The lifecycle callback's name. */
    public final String name;
    /** The start time of the stage's pre event. */
    public final long startTime;
    /** The stage's duration. */
    public final long duration;

    public FragmentStage(long startTime, long duration, String name) {
        this.startTime = startTime;
        this.duration = duration;
        this.name = name;
    }
}
