package app.repro;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.exec.OrderedExecutor;
import app.exec.TaskExecutor;
import app.settings2.AppContextHolder;
import kotlin.io.FilesKt;
import logging.ViewBindings;

/**
 * Owner of the repro screenshots directory. Every operation on that directory runs on executor
 * under the "repro-screenshots-dir-op-exec" key, so operations are applied in the order they were
 * queued.
 */
public class ReproManager implements screenshots.VisualStepsStore {
    public final TaskExecutor executor;
    /**
     * Features (by id) that keep repro screenshots, and whether each has agreed to a cleanse. A
     * cleanse runs only once every watcher agreed, and then asks all of them again.
     */
    public final LinkedHashMap watchers = new LinkedHashMap();
    /** The session directory a cleanse leaves in place; null to remove everything. */
    public String excludedName;

    public ReproManager(OrderedExecutor orderedExecutor) {
        this.executor = orderedExecutor;
    }

    /** The repro screenshots directory in the app's files, or null without a context. */
    @Override
    public File getDirectory() {
        Context context = AppContextHolder.getApplicationContext();
        return context == null ? null : new File(context.getFilesDir(), "repro-screenshots");
    }

    /** Deletes every session directory but excludedName once all watchers agreed. */
    public final void cleanse() {
        for (Object consent : watchers.values()) {
            if (!(Boolean) consent) {
                return;
            }
        }
        ViewBindings.log("Cleansing repro screenshots directory excluding " + excludedName);
        File dir = getDirectory();
        File[] sessions = dir == null ? null : dir.listFiles();
        if (sessions != null) {
            for (File session : sessions) {
                if (!session.getName().equals(excludedName)) {
                    FilesKt.deleteRecursively(session);
                }
            }
        }
        Iterator iterator = watchers.entrySet().iterator();
        while (iterator.hasNext()) {
            ((Map.Entry) iterator.next()).setValue(Boolean.FALSE);
        }
    }

    @Override
    public String getRootPath() {
        File dir = getDirectory();
        return dir == null ? null : dir.getPath();
    }
}
