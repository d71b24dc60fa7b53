package overlay;

/**
 * Keeps an SDK overlay (such as the floating button) in step with the current screen; update
 * redraws it for the current state.
 */
public interface OverlayController {
    void update();
}
