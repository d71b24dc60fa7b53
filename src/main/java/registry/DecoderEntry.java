package registry;

import com.bumptech.glide.load.ResourceDecoder;

/**
 * One decoder registered in a bucket of the decoder registry (CompositeHandler kind 8): the data
 * class it reads, the resource class it produces, and the decoder itself.
 */
public final class DecoderEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceDecoder decoder;

    public DecoderEntry(Class dataClass, Class resourceClass, ResourceDecoder decoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
