package evaluation;

import java.util.Locale;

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
}
