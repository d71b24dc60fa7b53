package app.instabug.core;

/** Source of activity timestamps. */
public interface ActivityTimestampSource extends TimestampSource {
  /**
   * Interface fields are implicitly public, static and final.
   */
  int DEFAULT_TIMESTAMP = 0;
}
