/*
 * Declares a callback that receives a list of new messages and returns a list.
 */
package app.messaging;

import java.util.List;

public interface NewMessagesListener {
    List onNewMessagesReceived(List list);
}
