package screenshots;

import app.sessionconfig.ConfigurationsImpl;

/**
 * The Session Replay configurations as the screenshot writer takes them: it needs the replay
 * settings to know how much to compress each screenshot (CompressionSettings).
 */
public class CaptureConfigurations extends ConfigurationsImpl {
}
