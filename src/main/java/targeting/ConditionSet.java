package targeting;

import java.io.Serializable;

/**
 * How an announcement's conditions are combined with the targeting of the app's other surveys;
 * value is the kind of combination the backend sent (0 when none).
 */
public final class ConditionSet implements Serializable {
    public int value;
}
