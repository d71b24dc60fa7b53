/*
 * Forwards each message to every listener held in its public list, in insertion order, passing the
 * same string to each.
 */
package app.events.dispatch;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeListener implements EventListener {
    public final ArrayList listeners = new ArrayList();

    @Override // app.events.dispatch.EventListener
    public final void onMessage(String str) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((EventListener) it.next()).onMessage(str);
        }
    }
}
