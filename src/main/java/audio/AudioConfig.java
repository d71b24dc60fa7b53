package audio;

import com.google.android.exoplayer2.audio.AudioAttributes;

/**
 * The audio attributes a track is played with, as the player's spatializer checks read them:
 * getAttributes() gives the platform {@link android.media.AudioAttributes} built from the
 * player's own {@link AudioAttributes}.
 */
public final class AudioConfig {
    public final AudioAttributes audioAttributes;

    public AudioConfig(AudioAttributes audioAttributes) {
        this.audioAttributes = audioAttributes;
    }

    /** The platform attributes for these player attributes (built once by the player library). */
    public Attributes getAttributes() {
        return new Attributes(audioAttributes.getAudioAttributesV21().audioAttributes);
    }

    /** Holder of the platform attributes. */
    public static final class Attributes {
        public final android.media.AudioAttributes attributes;

        public Attributes(android.media.AudioAttributes attributes) {
            this.attributes = attributes;
        }
    }
}
