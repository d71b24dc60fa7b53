package transport;

/** The settings an encoder runs with; handed to ButtonClickListener.onEncode. */
public class EncoderConfig {
}
