package sdk.diagnostics.config;

/** The SDK diagnostics settings that the backend turns on or off (DiagnosticsConfigImpl). */
public interface DiagnosticsConfig {
}
