package encoding;

import json.LogOptions;

/**
 * The JSON options a log event is written with: the encoders of its types, registered by the
 * logging configurator.
 */
public final class EncoderConfig extends LogOptions {
}
