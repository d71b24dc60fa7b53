package animation;

/** Notified when a button of the animated view is clicked. */
public interface ButtonClickListener {
}
