/*
 * Marker subtype of Subscriber that adds no methods of its own.
 */
package subscription;

public interface TypedSubscriber extends Subscriber {
}
