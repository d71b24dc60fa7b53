package load;

/**
 * What a load is for: the request side of onLoadData, which the loader fills with the loaded
 * value.
 */
public interface LoadTarget {
}
