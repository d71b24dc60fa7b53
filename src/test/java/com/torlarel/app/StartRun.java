package com.torlarel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the backend stand-in, starts the launcher activity under Robolectric and follows the
 * activities it starts, writing each screen's visible texts and a PNG to target/start-run/. Run with
 * {@code mvn -B test -Dtest=StartRun}; the normal test run leaves it out (its name is not a test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    static final File OUT = new File("target/start-run");

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        try (BackendStandIn backend = new BackendStandIn(new File(OUT, "backend.log"))) {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
            Intent intent = launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            for (int screen = 1; intent != null && screen <= 5; screen++) {
                Activity activity = run(intent, screen);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent == null) intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** Starts one activity, lets its work and the stand-in's answers settle, and writes the screen. */
    @SuppressWarnings("unchecked")
    static Activity run(Intent intent, int screen) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle(8_000);
        Activity activity = controller.get();
        String name = String.format("%02d-%s", screen, type.getSimpleName());
        View root = activity.getWindow().getDecorView();
        try (PrintWriter texts = new PrintWriter(new File(OUT, name + ".txt"), StandardCharsets.UTF_8.name())) {
            texts(root, texts);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(OUT, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        System.out.println("start-run: screen " + name);
        return activity;
    }

    /** Runs the main looper while background calls to the stand-in come back, until nothing has happened for a while. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    static void texts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
