package app.core3;

/**
 * One part of an ML Kit logging event, the model's descriptive data, as a ModelBundle carries it from the event's
 * builder into the encoded log record.
 */
public final class ModelMetadata {
}
