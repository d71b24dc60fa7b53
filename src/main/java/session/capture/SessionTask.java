/*
 * Wraps one payload with an integer type code that picks how read turns it into a result: 0
 * returns a ViewHierarchyNode, 1 and 2 build session JSON, and 3 or any other code yields a
 * SyncConfig. The code also fixes the class data must have, and a mismatch fails with
 * ClassCastException at the cast. Code 3 parses a JSON string and hands it on as a new task of
 * code 4, which reaches the JSONObject branch of parseSessionConfig.
 */
package session.capture;

import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

import app.settings2.SessionManager;

import checks.Preconditions;

import app.data2.AppDispatcher;

import sync.SyncConfig;

import builders.ConfigBuilder;

import serialization.ObjectSupplier;

public final class SessionTask implements ObjectSupplier {
    public final int type;
    public final Object data;

    public SessionTask(
            final int type,
            final Object data
    ) {
        this.type = type;
        this.data = data;
    }

    public final SyncConfig parseSessionConfig() throws JSONException {
        switch (type) {
            case 3:
                final JSONObject config = new JSONObject((String) data);
                final ConfigBuilder builder = new ConfigBuilder(0);
                builder.dispatcher = new AppDispatcher(4, null);
                // The nested task has code 4, so it falls through to the default branches that
                // expect a JSONObject, matching what was just parsed.
                return (SyncConfig) builder.build(new SessionTask(4, config), new SyncConfig(720, 10, 2));
            default:
                final JSONObject jsonObject = (JSONObject) data;
                // Missing keys fall back to 720, 10 and 2; e.g. {"interval":60} gives
                // SyncConfig(60, 10, 2).
                return new SyncConfig(jsonObject.optInt("interval", 720), jsonObject.optInt("max_number", 10), jsonObject.optInt("mode", 2));
        }
    }

    public final JSONObject buildSessionsJson() throws JSONException {
        switch (type) {
            case 1:
                final SessionRemoteEntity sessionRemoteEntity = (SessionRemoteEntity) data;
                final JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, Object> entry : sessionRemoteEntity.getMap().entrySet()) {
                    // The "stitched_session_lead" entry is dropped unless stitching is enabled;
                    // with stitching off, {a:1, stitched_session_lead:true} becomes {"a":1}.
                    if (SessionManager.getInstance().isStitchingEnabled() || entry.getKey() == null || !entry.getKey().equals("stitched_session_lead")) {
                        jsonObject.put(entry.getKey(), SessionMapper.extractJsonValue(entry.getValue()));
                    }
                }
                return jsonObject;
            default:
                final SessionsBatchDTO sessionsBatchDTO = (SessionsBatchDTO) data;
                final JSONObject batchJson = new JSONObject();
                final String productionUsage = sessionsBatchDTO.getProductionUsage();
                // A null or empty value leaves production_usage out; text that is not a JSON
                // object is logged and also left out, and building goes on.
                if (productionUsage != null && !productionUsage.isEmpty()) {
                    try {
                        batchJson.put("production_usage", new JSONObject(productionUsage));
                    } catch (JSONException ex) {
                        Logger2.logThrowable("IBG-Core", ex.getClass().getSimpleName(), ex);
                    }
                }
                for (Map.Entry<String, Object> commonKey : sessionsBatchDTO.getCommonKeys().entrySet()) {
                    batchJson.put(commonKey.getKey(), SessionMapper.extractJsonValue(commonKey.getValue()));
                }
                final JSONArray jsonArray = new JSONArray();
                final Iterator<SessionRemoteEntity> sessions = sessionsBatchDTO.getSessions().iterator();
                while (sessions.hasNext()) {
                    jsonArray.put(SessionMapper.toJson(sessions.next()));
                }
                // Put last, so "sessions" replaces any common key of the same name.
                batchJson.put("sessions", jsonArray);
                return batchJson;
        }
    }

    @Override
    public final Object read() throws JSONException {
        switch (type) {
            case 1:
                return this.buildSessionsJson();
            case 2:
                return this.buildSessionsJson();
            case 3:
                return this.parseSessionConfig();
            case 0:
                final ViewHierarchyNode node = (ViewHierarchyNode) data;
                Preconditions.checkNotNull(node);
                return node;
            default:
                return this.parseSessionConfig();
        }
    }
}
