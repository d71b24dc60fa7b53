package app.core3;

/**
 * One part of an ML Kit logging event, the resource the model was loaded from, as a ModelBundle carries it from the event's
 * builder into the encoded log record.
 */
public final class ModelResource {
}
