package coreevents;

import configholders.ConfigurationHolder;

/**
 * The app's configurations arrived from the backend; appId is their JSON text, which each
 * feature's configurations listener reads its part from.
 */
public class TaskResult extends ConfigurationHolder {
    public final String appId;

    public TaskResult(String type, String payload) {
        super(type, payload);
        this.appId = payload;
    }
}
