/*
 * Wraps a Window.Callback and forwards each window event to it. Any Exception from the wrapped
 * callback becomes a neutral result: false for boolean methods, null for View or ActionMode
 * results, and nothing for void ones. Touch dispatch also passes each event to a recorder. The
 * catch covers NullPointerException, so with a null wrapped callback every forwarding method
 * returns its neutral value. Touch dispatch instead tests for null and still records.
 */
package app.instabug.core;

import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.torlarel.app.fragment.AndroidCompatUtils;

public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * May be null; only dispatchTouchEvent tests it, and the other methods rely on their catch
     * blocks.
     */
    public final Window.Callback callback;

    public WindowCallbackWrapper(Window.Callback callback) {
        this.callback = callback;
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        try {
            return this.callback.dispatchGenericMotionEvent(motionEvent);
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        try {
            return this.callback.dispatchKeyEvent(keyEvent);
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        try {
            return this.callback.dispatchKeyShortcutEvent(keyEvent);
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        try {
            return this.callback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * The touch is recorded after the wrapped callback has handled it; with a null callback it is
     * still recorded and reported as not handled.
     */
    @Override // android.view.Window.Callback
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        try {
            Window.Callback callback = this.callback;
            if (callback == null) {
                input.StorageDirs.recordTouch(motionEvent);
                return false;
            }
            // If recordTouch throws after this, the handled result is lost and false is returned.
            boolean handled = callback.dispatchTouchEvent(motionEvent);
            input.StorageDirs.recordTouch(motionEvent);
            return handled;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override // android.view.Window.Callback
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        try {
            return this.callback.dispatchTrackballEvent(motionEvent);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Void callbacks discard exceptions entirely, so a failure in the wrapped callback never
     * reaches the window.
     */
    @Override // android.view.Window.Callback
    public final void onActionModeFinished(ActionMode actionMode) {
        try {
            this.callback.onActionModeFinished(actionMode);
        } catch (Exception ignored) {
        }
    }

    @Override // android.view.Window.Callback
    public final void onActionModeStarted(ActionMode actionMode) {
        try {
            this.callback.onActionModeStarted(actionMode);
        } catch (Exception ignored) {
        }
    }

    @Override // android.view.Window.Callback
    public final void onAttachedToWindow() {
        try {
            this.callback.onAttachedToWindow();
        } catch (Exception ignored) {
        }
    }

    @Override // android.view.Window.Callback
    public final void onContentChanged() {
        try {
            this.callback.onContentChanged();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returning false on failure means the panel is not shown, per the Window.Callback contract.
     */
    @Override // android.view.Window.Callback
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        try {
            return this.callback.onCreatePanelMenu(featureId, menu);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * A null on failure lets the window use its default panel view.
     */
    @Override // android.view.Window.Callback
    public final View onCreatePanelView(int featureId) {
        try {
            return this.callback.onCreatePanelView(featureId);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override // android.view.Window.Callback
    public final void onDetachedFromWindow() {
        try {
            this.callback.onDetachedFromWindow();
        } catch (Exception ignored) {
        }
    }

    @Override // android.view.Window.Callback
    public final boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        try {
            return this.callback.onMenuItemSelected(featureId, menuItem);
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override // android.view.Window.Callback
    public final boolean onMenuOpened(int featureId, Menu menu) {
        try {
            return this.callback.onMenuOpened(featureId, menu);
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override // android.view.Window.Callback
    public final void onPanelClosed(int featureId, Menu menu) {
        try {
            this.callback.onPanelClosed(featureId, menu);
        } catch (Exception ignored) {
        }
    }

    /**
     * A false here likewise keeps the panel from being displayed.
     */
    @Override // android.view.Window.Callback
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        try {
            return this.callback.onPreparePanel(featureId, view, menu);
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override // android.view.Window.Callback
    public final boolean onSearchRequested() {
        try {
            return this.callback.onSearchRequested();
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * On API 23 and up the event goes through AndroidCompatUtils instead of a direct call. The
     * method returns false whatever the wrapped callback does, and below API 23 nothing is
     * forwarded.
     */
    @Override // android.view.Window.Callback
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AndroidCompatUtils.requestSearch(this.callback, searchEvent);
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override // android.view.Window.Callback
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        try {
            this.callback.onWindowAttributesChanged(layoutParams);
        } catch (Exception ignored) {
        }
    }

    @Override // android.view.Window.Callback
    public final void onWindowFocusChanged(boolean hasFocus) {
        try {
            this.callback.onWindowFocusChanged(hasFocus);
        } catch (Exception ignored) {
        }
    }

    /**
     * A null on failure means no action mode is started.
     */
    @Override // android.view.Window.Callback
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        try {
            return this.callback.onWindowStartingActionMode(callback);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * The typed overload exists only from API 23, so older devices get null without the wrapped
     * callback being called; the version check sits outside the try.
     */
    @Override // android.view.Window.Callback
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        try {
            return this.callback.onWindowStartingActionMode(callback, type);
        } catch (Exception ignored) {
            return null;
        }
    }
}
