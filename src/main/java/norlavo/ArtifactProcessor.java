/*
 * A single step that transforms one input object into another result.
 */
package norlavo;

import java.io.IOException;

import org.json.JSONException;

public interface ArtifactProcessor {
    Object process(Object input) throws IOException, JSONException;
}
