package app.instabug.core;

/** Source of a timestamp. */
public interface TimestampSource {

  /**
   * Gets timestamp.
   *
   * @return the timestamp
   */
  Long getTimestamp();
}
