/*
 * Contract for objects that turn themselves into a Pair, possibly throwing JSONException.
 */
package app.data;

import kotlin.Pair;

import org.json.JSONException;

public interface JsonSource {
    Pair toJson() throws JSONException;
}
