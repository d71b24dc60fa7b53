package layout;

/** One laid-out node of a layout tree. */
public class LayoutEntry {
}
