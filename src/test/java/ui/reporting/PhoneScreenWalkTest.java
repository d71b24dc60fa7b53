package ui.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import com.good2go.app.R;
import com.instabug.bug.LiveBugManager;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The walk on a 360 x 740 dp phone, by touch, through the screen that the build can open: the SDK's bug-report form,
 * opened as the SDK opens it once a report is started (the app's own start is left out of the build, README).
 * Each control that the form's code binds has a size, lies on the screen and takes a tap where it is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {

    @Test
    public void bugReportFormFitsThePhoneAndTakesTouches() {
        Application app = RuntimeEnvironment.getApplication();
        LiveBugManager.getInstance().startReport(app);
        Intent intent = new Intent(app, ReportingContainerActivity.class).putExtra(ReportingContainerActivity.EXTRA_PROCESS, 162);
        View root = Robolectric.buildActivity(ReportingContainerActivity.class, intent).setup().get().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();

        for (int id : new int[] {R.id.instabug_toolbar, R.id.instabug_edit_text_email, R.id.instabug_edit_text_message,
                R.id.ib_bottomsheet_arrow_image}) {
            assertOnScreen(root, root.findViewById(id));
        }
        EditText email = root.findViewById(R.id.instabug_edit_text_email);
        EditText message = root.findViewById(R.id.instabug_edit_text_message);
        tap(root, email);
        tap(root, message);
        assertTrue("a tap on the description moves the focus there", message.hasFocus());
        message.setText("The store list stays empty");
        assertEquals("The store list stays empty", LiveBugManager.getInstance().bug.session.description);
    }

    /** The view is shown with a size, and all of it lies on the screen. */
    static void assertOnScreen(View root, View view) {
        String name = view.getResources().getResourceEntryName(view.getId());
        Rect bounds = new Rect();
        assertTrue(name + " is shown", view.isShown() && view.getGlobalVisibleRect(bounds));
        assertTrue(name + " has a size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " lies on the screen: " + bounds, bounds.width() == view.getWidth() && bounds.height() == view.getHeight()
                && new Rect(0, 0, root.getWidth(), root.getHeight()).contains(bounds));
    }

    /** Touches the middle of the view through the window, as a finger would, and checks that the view got the touch. */
    static void tap(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        boolean[] reached = {false};
        view.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        view.setOnTouchListener(null);
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " takes a tap at its middle", reached[0]);
    }
}
