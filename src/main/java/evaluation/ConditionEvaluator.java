package evaluation;

import java.util.ArrayList;
import java.util.Locale;

import android.database.Cursor;

import org.json.JSONObject;

import app.database.schema.DatabaseProvider;
import sqlite.SessionStateTask;
import user.UserIdentity;

import targeting.PrimitiveTypeCondition;

/**
 * Checks an announcement's audience conditions against what is known about the user and the app.
 */
public final class ConditionEvaluator {
    private ConditionEvaluator() {
    }

    /**
     * Whether actual meets a text condition: its operator ("equal", "not_equal", "contains",
     * "not_contains", "starts_with", "ends_with") applied to the condition's value, ignoring case.
     * A missing value, or an operator not listed, never matches.
     */
    public static boolean matchesStringCondition(PrimitiveTypeCondition condition, String actual) {
        if (condition == null || condition.operator == null || condition.value == null || actual == null) {
            return false;
        }
        String value = condition.value.toLowerCase(Locale.ROOT);
        String text = actual.toLowerCase(Locale.ROOT);
        switch (condition.operator) {
            case "equal":
                return text.equals(value);
            case "not_equal":
                return !text.equals(value);
            case "contains":
                return text.contains(value);
            case "not_contains":
                return !text.contains(value);
            case "starts_with":
                return text.startsWith(value);
            case "ends_with":
                return text.endsWith(value);
            default:
                return false;
        }
    }

    /**
     * Whether the current user's attributes (user_attributes_table) meet the audience's custom
     * attribute conditions (JSONObjects with key, operator and value), combined with operator:
     * "and" needs all, anything else one. With no conditions the result is true for "and" and
     * false otherwise, as for the primitive conditions.
     */
    public static boolean checkCustomAttributes(String operator, ArrayList conditions) {
        boolean all = "and".equals(operator);
        boolean result = all;
        if (conditions == null) {
            return result;
        }
        for (Object o : conditions) {
            PrimitiveTypeCondition condition = toCondition(o);
            boolean matched = matchesStringCondition(condition, storedValue("user_attributes_table", "value",
                    "key=? AND uuid=?", condition.key));
            result = all ? result && matched : result || matched;
        }
        return result;
    }

    /**
     * Whether the current user's logged event counts (user_events_logs) meet the audience's event
     * conditions (key: event name, value: a count; operators less_than, greater_than, equal,
     * not_equal), combined with operator as in checkCustomAttributes. An event never logged
     * counts 0.
     */
    public static boolean checkUserEvents(String operator, ArrayList conditions) {
        boolean all = "and".equals(operator);
        boolean result = all;
        if (conditions == null) {
            return result;
        }
        for (Object o : conditions) {
            PrimitiveTypeCondition condition = toCondition(o);
            String stored = storedValue("user_events_logs", "event_logging_count",
                    "event_identifier=? AND uuid=?", condition.key);
            int count = stored == null ? 0 : Integer.parseInt(stored);
            boolean matched = false;
            if (condition.operator != null && condition.value != null) {
                int target = Integer.parseInt(condition.value);
                switch (condition.operator) {
                    case "less_than":
                        matched = count < target;
                        break;
                    case "greater_than":
                        matched = count > target;
                        break;
                    case "equal":
                        matched = count == target;
                        break;
                    case "not_equal":
                        matched = count != target;
                        break;
                    default:
                        matched = false;
                        break;
                }
            }
            result = all ? result && matched : result || matched;
        }
        return result;
    }

    /** A condition read from a stored JSONObject (or passed through when it already is one). */
    private static PrimitiveTypeCondition toCondition(Object o) {
        if (o instanceof PrimitiveTypeCondition) {
            return (PrimitiveTypeCondition) o;
        }
        PrimitiveTypeCondition condition = new PrimitiveTypeCondition();
        if (o instanceof JSONObject) {
            JSONObject json = (JSONObject) o;
            condition.key = json.optString("key", null);
            condition.operator = json.optString("operator", null);
            condition.value = json.optString("value", null);
        }
        return condition;
    }

    /** The column of the current user's row for key in table, or null when there is none. */
    private static String storedValue(String table, String column, String selection, String key) {
        if (key == null) {
            return null;
        }
        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
        try {
            Cursor cursor = database.query(table, new String[]{column}, selection,
                    new String[]{key, UserIdentity.getUuid()}, null);
            if (cursor == null) {
                return null;
            }
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        } finally {
            database.close();
        }
    }
}
