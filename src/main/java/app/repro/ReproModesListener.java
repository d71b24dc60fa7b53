package app.repro;

import java.util.Map;

/**
 * Gets the repro modes the app set, one entry per report type (its key) with the mode wanted for
 * it (its value).
 */
public interface ReproModesListener {
    void onModesReceived(Map modesMap);
}
