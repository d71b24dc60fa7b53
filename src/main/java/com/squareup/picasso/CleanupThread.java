package com.squareup.picasso;

import android.os.Handler;
import android.os.Message;
import android.os.Process;

import handlers.MessageHandler;

import java.lang.ref.ReferenceQueue;

/**
 * Polls the reference queue and posts each collected request to the handler.
 */
public final class CleanupThread extends Thread {
  public final ReferenceQueue a;
  public final Handler b;

  public CleanupThread(ReferenceQueue a, MessageHandler handler) {
    this.a = a;
    this.b = handler;
    // Daemon, so this polling thread never keeps the process alive.
    setDaemon(true);
    setName("Picasso-refQueue");
  }

  @Override
  public final void run() {
    Handler handler1 = b;
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    while (true) {
      try {
        // Wait at most one second for a collected reference.
        Action.RequestWeakReference remove = (Action.RequestWeakReference) a.remove(1000L);
        Message message = handler1.obtainMessage();
        if (remove != null) {
          // Each collected entry becomes message 3 on the handler.
          message.what = 3;
          message.obj = remove.action;
          handler1.sendMessage(message);
        } else {
          // Nothing to send; return the message to the pool.
          message.recycle();
        }
      } catch (InterruptedException e) {
        // Interruption is the normal way to stop this loop.
        break;
      } catch (final Exception e) {
        // Any other exception is rethrown on the handler's thread so it surfaces there, and
        // polling stops.
        handler1.post(new Runnable() {
          @Override
          public void run() {
            throw new RuntimeException(e);
          }
        });
        break;
      }
    }
  }
}
