package app.data;

import common.FeatureFlag;

import org.json.JSONException;

public interface JsonSource {
    /**
     * Callers must handle JSONException, which this conversion is allowed to throw.
     */
    FeatureFlag toJson() throws JSONException;
}
