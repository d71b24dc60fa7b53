package holders;

/**
 * The views of a screenshot thumbnail: the image, the loading indicator shown while the image is
 * prepared, and the controller that animates it.
 */
public class ViewBundle {
    public Object imageView;
    public Object loadingView;
    public Object controller;
}
