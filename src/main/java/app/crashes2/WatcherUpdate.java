/*
 * Runnable that changes one watcher's entry in CrashFileManager.watchers, with kind selecting the
 * change. Kind 0 registers the id, kind 1 unregisters it, and any other kind records its consent.
 * After unregistering or consenting, it calls cleanseCrashes, because either change can leave
 * every remaining flag true and allow deletion.
 */
package app.crashes2;

import java.util.Map;

import logging.ViewBindings;

public final class WatcherUpdate implements Runnable {

  public final int kind;

  public final int watcherId;

  public final CrashFileManager manager;

  public WatcherUpdate(CrashFileManager manager, int i, int i2) {
    this.kind = i2;
    this.manager = manager;
    this.watcherId = i;
  }

  @Override
  public final void run() {
    int i = this.kind;
    int i2 = this.watcherId;
    CrashFileManager manager = this.manager;
    switch (i) {
      // Only an unknown id is added as false, so adding an id again keeps any consent it already
      // gave.
      case 0:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
        Map map = manager.watchers;
        if (!map.containsKey(i2)) {
          map.put(i2, false);
          ViewBindings.log("Watcher " + i2 + " added to crashes dir");
        }
        return;
      // Removing the last watcher without consent lets this cleanse delete the entries.
      case 1:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.watchers.remove(i2);
        ViewBindings.log("Watcher " + i2 + " removed from crashes dir");
        manager.cleanseCrashes();
        return;
      // The cleanse resets every flag afterwards, so this consent is used by only one cleanse.
      default:
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.watchers.put(i2, true);
        ViewBindings.log(kotlin.jvm.internal.Intrinsics.stringPlus("Considered consent of id -> ", i2));
        manager.cleanseCrashes();
    }
  }
}
