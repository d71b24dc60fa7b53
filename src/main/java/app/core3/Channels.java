// Stands for kotlinx.coroutines.channels.ChannelKt.Channel (the Channel factory, with Kotlin's default-argument mask).
package app.core3;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Builds coroutine channels from Java.
 */
public final class Channels {
    private Channels() {
    }

    /**
     * A channel of the given capacity (Integer.MAX_VALUE is unlimited). defaultsMask follows
     * Kotlin's default arguments: bit 2 set means the default overflow policy (suspend) instead of
     * onBufferOverflow. No handler is called for undelivered elements.
     */
    public static Channel create(int capacity, BufferOverflow onBufferOverflow, int defaultsMask) {
        BufferOverflow overflow = (defaultsMask & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow;
        return ChannelKt.Channel(capacity, overflow, null);
    }
}
