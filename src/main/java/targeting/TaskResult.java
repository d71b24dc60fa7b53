package targeting;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The audience conditions of an announcement: conditions on built-in facts, on the user's custom
 * attributes and on the events the user logged, joined by operator ("and" or "or").
 */
public final class TaskResult implements Serializable {
    public ConditionSet conditionSet = new ConditionSet();
    public String operator = "and";
    public ArrayList userEvents = new ArrayList();
    public ArrayList customAttributes = new ArrayList();
    public final ArrayList primitiveConditions = new ArrayList();

    /** The conditions on built-in facts (PrimitiveTypeCondition), in the order received. */
    public ArrayList getPrimitiveConditions() {
        return primitiveConditions;
    }
}
