/*
 * Repro configuration contract that adds nothing to the inherited ReproStateProvider members.
 */
package app.repro.config;

import app.repro.ReproStateProvider;

public interface ReproConfigurationsProvider extends ReproStateProvider {
}
