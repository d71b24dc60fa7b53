package app.repro;

/**
 * What applies the repro modes at run time (turns user steps and repro screenshots on or off per
 * report type); ReproConfigurationsHandler hands the modes it receives on to it unchanged.
 */
public interface ReproRuntimeStateHandler extends ReproModesListener {
}
