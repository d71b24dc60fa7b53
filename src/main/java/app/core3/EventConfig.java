/*
 * Immutable record of an event's timestamp, payload and cold-call and cache flags, copied from a
 * builder; each cast throws ClassCastException if a builder field holds another type, and null
 * fields stay null.
 */
package app.core3;

import eventlog.EventConfigBuilder;

public final class EventConfig {
  public final Long timestamp;
  public final EventPayload payload;
  public final Boolean coldCall;
  public final Boolean cacheHit;
  public final Boolean fromCache;

  public EventConfig(EventConfigBuilder builder) {
    this.timestamp = (Long) builder.timestamp;
    this.payload = (EventPayload) builder.payload;
    this.coldCall = (Boolean) builder.coldCall;
    this.cacheHit = (Boolean) builder.cacheHit;
    this.fromCache = (Boolean) builder.fromCache;
  }
}
