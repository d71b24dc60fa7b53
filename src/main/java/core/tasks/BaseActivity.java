package core.tasks;

import network.ResultListener;

/**
 * The callback of a chat sync request (ChatSyncManager.syncMessages): told the server's response
 * on success, or the error.
 */
public interface BaseActivity extends ResultListener {
}
