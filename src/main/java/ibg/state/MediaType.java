/*
 * Enumerates three media kinds: image, audio and video.
 */
package ibg.state;

public enum MediaType {
    IMAGE,
    AUDIO,
    VIDEO
}
