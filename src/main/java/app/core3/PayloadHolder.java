/*
 * Holds an event payload, cast from a builder's payload field at construction.
 */
package app.core3;

import app.core.PayloadBuilder;

public final class PayloadHolder {

  public final EventPayload payload;

  public PayloadHolder(PayloadBuilder builder) {
    this.payload = (EventPayload) builder.payload;
  }
}
