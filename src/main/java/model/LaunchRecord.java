package model;

import java.util.Map;

/**
 * One app launch as stored in the app_launch table: its kind ("cold", "warm" or "hot"), the
 * screen it ended on, its start and duration in microseconds, and its attribute rows.
 */
public class LaunchRecord {
    public String type;
    public String screenName;
    public long startTime;
    public long duration;
    public Map attributes;
}
