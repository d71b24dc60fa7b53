/*
 * Lifecycle event marking a stop; its toString returns "Stop".
 */
package session.model;

public final class StopEvent extends LifecycleEvent {

}
