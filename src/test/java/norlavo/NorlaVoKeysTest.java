/*
 * Checks that reading a features response first with readConfiguration and then with
 * readExtendedConfiguration leaves the Session Replay Instabug-log switch at its fetched false
 * value, even when the response also carries that switch's limit. AppContextHolder gets the
 * Robolectric application before the read and is reset to null after each test.
 */
package norlavo;

import static org.junit.Assert.assertEquals;

import app.settings2.AppContextHolder;
import config.DefaultReplayConfig;
import configurations.SessionReplayConfigurations;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Session Replay settings of a fetched features response, as NorlaVoFeature stores them. */
@RunWith(RobolectricTestRunner.class)
public class NorlaVoKeysTest {
    @After
    public void forgetContext() {
        AppContextHolder.setContext(null);
    }

    @Test
    public void instabugLogSwitchKeepsItsValueBesideItsLimit() throws Exception {
        // The context is set before the configurations object is created.
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        SessionReplayConfigurations configurations = new SessionReplayConfigurations();
        JSONObject response = new JSONObject()
                .put("session_replay_instabug_log", false)
                .put("session_replay_instabug_log_limit", 200);
        // The same order as NorlaVoFeature.onConfigurationsFetched: switches, then limits.
        configurations.readConfiguration(response);
        configurations.readExtendedConfiguration(response);
        // The preference is read with the configurations object as its owner and
        // DefaultReplayConfig.properties[4] as the property.
        assertEquals(Boolean.FALSE, configurations.ibgLogsPref.getValue(configurations, DefaultReplayConfig.properties[4]));
    }
}
