package app.survey.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import serialization.JsonConvertible;
import targeting.PrimitiveTypeCondition;
import targeting.TaskResult;
import tracking.AnnouncementState;

/**
 * An in-app announcement as the backend publishes it: its content, the audience it targets and,
 * on this device, whether it was answered and how often it was shown. fromJson overwrites only
 * the fields whose keys are present. Two announcements are equal when their ids are.
 */
public final class Announcement implements Serializable, JsonConvertible {

    /** Type of a "new features" announcement. */
    public static final int TYPE_NEW_FEATURES = 100;
    /** Type of a "what's new" announcement. */
    public static final int TYPE_WHATS_NEW = 101;

    public long id;
    public int type;
    /** 1 while published; 0 marks a stored announcement that must be prepared again. */
    public int status;
    public boolean answered;
    public Content content = new Content();
    public Audience audience = new Audience();
    public AnnouncementState state = new AnnouncementState();
    /** The user's interaction record with this announcement, as the sync loads it. */
    public Object interaction;

    /** Not answered yet, so it may still be shown. */
    public boolean shouldShow() {
        return !answered;
    }

    /** Whether it may go on screen now: an answered announcement is never shown again. */
    public boolean isShowable() {
        return shouldShow();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Announcement && ((Announcement) other).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public String toJson() throws JSONException {
        JSONArray primitives = new JSONArray();
        for (Object o : audience.conditions.getPrimitiveConditions()) {
            PrimitiveTypeCondition condition = (PrimitiveTypeCondition) o;
            primitives.put(new JSONObject()
                    .put("key", condition.key)
                    .put("operator", condition.operator)
                    .put("value", condition.value));
        }
        JSONObject target = new JSONObject()
                .put("operator", audience.conditions.operator)
                .put("primitive_types", primitives)
                .put("custom_attributes", new JSONArray(audience.conditions.customAttributes))
                .put("user_events", new JSONArray(audience.conditions.userEvents));
        return new JSONObject()
                .put("id", id)
                .put("type", type)
                .put("status", status)
                .put("answered", answered)
                .put("title", content.title == null ? "" : content.title)
                .put("target", target)
                .toString();
    }

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("id")) {
            id = jsonObject.getLong("id");
        }
        if (jsonObject.has("type")) {
            type = jsonObject.getInt("type");
        }
        if (jsonObject.has("status")) {
            status = jsonObject.getInt("status");
        }
        if (jsonObject.has("answered")) {
            answered = jsonObject.getBoolean("answered");
        }
        if (jsonObject.has("title")) {
            content.title = jsonObject.getString("title");
        }
        if (jsonObject.has("target")) {
            JSONObject target = jsonObject.getJSONObject("target");
            TaskResult conditions = new TaskResult();
            conditions.operator = target.optString("operator", "and");
            JSONArray primitives = target.optJSONArray("primitive_types");
            if (primitives != null) {
                for (int i = 0; i < primitives.length(); i++) {
                    JSONObject item = primitives.getJSONObject(i);
                    PrimitiveTypeCondition condition = new PrimitiveTypeCondition();
                    condition.key = item.optString("key", null);
                    condition.operator = item.optString("operator", null);
                    condition.value = item.optString("value", null);
                    conditions.getPrimitiveConditions().add(condition);
                }
            }
            conditions.customAttributes = toList(target.optJSONArray("custom_attributes"));
            conditions.userEvents = toList(target.optJSONArray("user_events"));
            audience.conditions = conditions;
        }
    }

    private static ArrayList toList(JSONArray array) throws JSONException {
        ArrayList list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.get(i));
            }
        }
        return list;
    }

    /** What the announcement says. */
    public static final class Content implements Serializable {
        public String title;
    }

    /** Whom the announcement is for. */
    public static final class Audience implements Serializable {
        public TaskResult conditions = new TaskResult();
    }
}
