/*
 * Collects the optional parts of an a0_2. In a(), it fills each unset part with a default before
 * wiring them into a stats object, a dispatcher and the a0_2 itself. The builder keeps the
 * application context, so it holds no reference to a shorter-lived context.
 */
package com.squareup.picasso;

import android.content.Context;

import app.capture.ScreenshotOrSurveyHandler;
import app.storage.AppDatabaseHelper;
import threads.WorkerThreadFactory;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Builds {@link a0_2} instances. */
public final class v_2 {
  public final Context a;
  public com.bumptech.glide.manager.t_2 b;
  public ScreenshotOrSurveyHandler d;
  public d0_2 c;
  public AppDatabaseHelper e;

  public v_2(Context context) {
    // A null context is rejected at once instead of failing later inside a().
    if (context == null) {
      throw new IllegalArgumentException("Context must not be null.");
    }
    this.a = context.getApplicationContext();
  }

  /** Creates the {@link a0_2} instance, filling in defaults for unset parts. */
  public final a0_2 a() {
    Context context = this.a;

    if (b == null) {
      b = new com.bumptech.glide.manager.t_2(context, 13);
    }
    if (d == null) {
      d = new ScreenshotOrSurveyHandler(context);
    }
    if (c == null) {
      // The default executor has 3 core and 3 maximum threads, no keep-alive, and a priority queue
      // that orders waiting tasks.
      c = new d0_2(3, 3, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(), new WorkerThreadFactory(2));
    }
    if (e == null) {
      e = z_2.N;
    }

    // The same d instance is shared by the stats object, the dispatcher and the a0_2.
    i0_2 stats = new i0_2(d);
    i_2 dispatcher = new i_2(context, c, a0_2.l, b, d, stats);

    return new a0_2(context, dispatcher, d, e, stats);
  }
}
