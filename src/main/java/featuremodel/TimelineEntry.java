package featuremodel;

/** One event in a feature request's timeline: a comment or a status change. */
public class TimelineEntry {
}
