/*
 * Lifecycle event marking an end; its toString returns "End".
 */
package session.model;

public final class EndEvent extends LifecycleEvent {

}
