/*
 * A single callback that receives one string message; the composite listener uses it to fan
 * messages out.
 */
package app.events.dispatch;

public interface EventListener {
    void onMessage(String str);
}
