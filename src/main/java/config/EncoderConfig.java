package config;

/** The size of the video a screen-recording encoder produces, in pixels. */
public final class EncoderConfig {
    public int width;
    public int height;

    public EncoderConfig() {
    }

    public EncoderConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
