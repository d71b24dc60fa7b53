package surveys;

/**
 * A survey's targeting rules (audience, custom attributes, user events) as the JSON text stored
 * in the surveyTargeting column.
 */
public class SurveyTargeting {
    public String json = "{}";

    /** The JSON text to store. */
    public String build() {
        return json;
    }
}
