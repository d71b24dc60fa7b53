package anr;

/**
 * The uuid an incident is reported under (null until the incident got one).
 */
public final class IncidentUuid {
    public String value;

    public IncidentUuid(String value) {
        this.value = value;
    }
}
