package bindings;

/**
 * An image attachment row of the chat list: its image view, whether it is the list's last item,
 * and the state of the list it belongs to.
 */
public class ImageBinding {
    public Object imageView;
    public boolean isLastItem;
    public Object listState;
}
