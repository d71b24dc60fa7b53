/*
 * Builds the POST to /chats/sync that reports a chat's sync state and sends it through this
 * object's NetworkManager. syncMessages turns its arguments into request params, builds the
 * request and passes it to doRequest. A FetchResponseHandler bound to the caller's activity
 * receives the result. getInstance lazily creates one shared object, so callers reuse a single
 * NetworkManager.
 */
package app.chat;

import com.instabug.library.networkv2.NetworkManager;

import network.ContinuationRunner;
import network.RequestBuilder;
import network.RequestHeader;

import core.tasks.BaseActivity;

import j$.util.DesugarTimeZone;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;

import ov.Logger;

public final class ChatSyncManager {
    public static ChatSyncManager instance;
    public static ChatSyncManager secondaryInstance;
    public final NetworkManager networkManager;

    public ChatSyncManager(int variant) {
        if (variant != 1) {
            this.networkManager = new NetworkManager();
            return;
        }
        this.networkManager = new NetworkManager();
    }

    public static ChatSyncManager getInstance() {
        ChatSyncManager chatSyncManager;
        // The null check and the creation run under one lock, so concurrent first calls end up
        // with a single instance.
        synchronized (ChatSyncManager.class.getName()) {
            if (instance == null) {
                instance = new ChatSyncManager(0);
            }
            chatSyncManager = instance;
        }
        return chatSyncManager;
    }

    public final void syncMessages(long j, int i, JSONArray jSONArray, BaseActivity baseActivity) {
        Logger.d("IBG-BR", "Syncing messages with server");
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = "/chats/sync";
        requestBuilder.httpMethod = "POST";
        // j is read as seconds since the epoch, so j = 90 becomes 90000 ms. The formatter works in
        // UTC and appends a literal Z, so the text does not depend on the device's time zone; j =
        // 0 leaves the param out.
        if (j != 0) {
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(j * 1000);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            simpleDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
            requestBuilder.addParam(new RequestHeader("last_message_messaged_at", simpleDateFormat.format(instance2.getTime())));
        }
        // messages_count is always sent, while read_messages is sent only when the array has
        // entries.
        requestBuilder.addParam(new RequestHeader("messages_count", Integer.valueOf(i)));
        if (jSONArray.length() != 0) {
            requestBuilder.addParam(new RequestHeader("read_messages", jSONArray));
        }
        ContinuationRunner build = requestBuilder.build();
        NetworkManager networkManager = this.networkManager;
        networkManager.doRequest("CHATS", 1, build, new FetchResponseHandler(baseActivity, 0));
    }
}
