/*
 * Empty abstract base class with a public no-argument constructor and no state.
 */
package app.encoders;

public abstract class MessageBase {
  public MessageBase() {
  }
}
