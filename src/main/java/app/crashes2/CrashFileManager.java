/*
 * Keeps a crashes directory under a lazily computed base directory, lists its crash entries,
 * prunes them, and deletes them once every registered watcher has consented. Listing and
 * excluded-name lookups run as CrashFileTask callables, and flush and setExcludedName hand
 * runnables to the executor, all under the key "crashes-file-caching-exec". limitCrashFiles passes
 * each entry through PairWithStarter, DeleteUnpaired, UnpairedFilter and PairDirectory, then caps
 * the result at 100. WatcherUpdate edits the watchers map and calls cleanseCrashes, which only
 * deletes when all flags are true and then resets them all to false.
 */
package app.crashes2;

import bugreport.DirectoryHelper;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import app.exec.OrderedExecutor;
import app.exec.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ordering.AppLocaleManager;

import defaults.BaseDirSupplier;
import defaults.ContextSupplier;

import runnables.ArgDispatchRunnable;
import runnables.DispatchRunnable;

import tasks.ResponseTask;

import logging.ViewBindings;

import kotlin.sequences.SequencesKt;

public final class CrashFileManager implements app.crashfiles.CrashTargetProvider {
    public static final DirectoryHelper pathHelper = new DirectoryHelper(26, 0);
    /**
     * Entry name that both NameFilter kinds compare against, so cleansing spares it and listings
     * skip it; while null, no name matches and every entry passes.
     */
    public String excludedName;
    public final TaskExecutor executor;
    /**
     * Base directory, built once by the ResponseTask on first getValue; it can be null, and each
     * reader here checks for that.
     */
    public final Lazy lazyDirectory;
    public final kotlin.jvm.functions.Function0 dispatcher;
    public final kotlin.jvm.functions.Function1 handler;
    /**
     * Maps an integer watcher id to its consent flag; an empty map counts as consent from
     * everyone.
     */
    public final LinkedHashMap watchers;

    public CrashFileManager(OrderedExecutor orderedExecutor) {
        ContextSupplier configProvider = ContextSupplier.INSTANCE;
        BaseDirSupplier contentClick = BaseDirSupplier.INSTANCE;
        this.executor = orderedExecutor;
        this.dispatcher = configProvider;
        this.handler = contentClick;
        ResponseTask responseTask = new ResponseTask(9, this);
        this.lazyDirectory = kotlin.LazyKt.lazy(responseTask);
        this.watchers = new LinkedHashMap();
    }

    /**
     * Entries without a starter file are deleted from disk and dropped, because the sequence is
     * lazy and only runs when sortedWith and toMutableList consume it. The survivors are sorted by
     * the AppLocaleManager comparator and reduced to their directories.
     */
    public static List limitCrashFiles(List list) {
        kotlin.sequences.Sequence filtered = SequencesKt.filterNot(SequencesKt.onEach(SequencesKt.map(CollectionsKt.asSequence(list), PairWithStarter.INSTANCE), DeleteUnpaired.INSTANCE), UnpairedFilter.INSTANCE);
        AppLocaleManager sorter = new AppLocaleManager(13);
        ArrayList kept = (ArrayList) SequencesKt.toMutableList(SequencesKt.map(SequencesKt.sortedWith(filtered, sorter), PairDirectory.INSTANCE));
        // At 100 or fewer, the filtered list is returned as is.
        if (kept.size() <= 100) {
            return kept;
        }
        // Entries that sort first are removed from the list and deleted from disk; with 103 kept,
        // excess is 3, so three are deleted and 100 are returned.
        int excess = kept.size() - 100;
        int index = 0;
        while (index < excess) {
            index++;
            File file = (File)CollectionsKt.removeFirstOrNull(kept);
            if (file == null) {
                continue;
            }
            kotlin.io.FilesKt.deleteRecursively(file);
        }
        return kept;
    }

    @Override
    public final void flush() {
        DispatchRunnable flushTask = new DispatchRunnable(21, this);
        ((OrderedExecutor)this.executor).executeKeyed(flushTask, "crashes-file-caching-exec");
    }

    @Override
    public final File getDirectory() {
        File value = (File)this.lazyDirectory.getValue();
        return value == null ? null : this.pathHelper.getCrashesDir(value);
    }

    /**
     * Deletes every entry in the crashes directory except excludedName, but only when no watcher
     * still holds false.
     */
    public final void cleanseCrashes() {
        LinkedHashMap map = this.watchers;
        try {
            if (!map.isEmpty()) {
                for (Object entry : map.entrySet()) {
                    Map.Entry entry2 = (Map.Entry)entry;
                    // One watcher without consent is enough to leave the directory and all flags
                    // untouched.
                    if (!(Boolean)entry2.getValue()) {
                        return;
                    }
                }
            }
            ViewBindings.log(kotlin.jvm.internal.Intrinsics.stringPlus("Cleansing crashes directory excluding ", this.excludedName));
            File file = this.getDirectory();
            if (file != null) {
                int i = 0;
                // Kind 0 rejects only the entry named excludedName, so that entry survives the
                // deletion.
                File[] files = file.listFiles(new NameFilter(0, this));
                if (files != null) {
                    int length = files.length;
                    while (i < length) {
                        File file1 = files[i];
                        ++i;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(file1, "it");
                        kotlin.io.FilesKt.deleteRecursively(file1);
                    }
                }
            }
            // Each flag goes back to false, so the next cleanse needs fresh consent from every
            // watcher still registered.
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                Number number = (Number)iterator.next();
                int i = number.intValue();
                map.put(i, Boolean.FALSE);
            }
        }
        catch (Throwable e) {
            // The failure is wrapped and discarded, so an error while deleting ends the cleanse
            // quietly and can leave some flags unreset.
            kotlin.ResultKt.createFailure(e);
        }
    }

    /**
     * Blocks until the kind 0 task has run on the executor; it returns the excludedName child of
     * the base directory, or null when either is missing.
     */
    public final File fetchCrashesDir() {
        try {
            CrashFileTask task = new CrashFileTask(this, 0);
            File directory = (File)((OrderedExecutor)this.executor).submitForKey("crashes-file-caching-exec", task).get();
            return directory;
        }
        catch (Throwable throwable) {
            // Errors from the task or from get are rethrown unchanged without being declared.
            throw sneakyThrow(throwable);
        }
    }

    public final List listCrashFiles() {
        try {
            CrashFileTask task = new CrashFileTask(this, 1);
            TaskExecutor taskExecutor = this.executor;
            String key = "crashes-file-caching-exec";
            // Uses the same key as every other submission here; the task returns an empty list
            // instead of null, which the check below relies on.
            Object result = ((OrderedExecutor)taskExecutor).submitForKey(key, task).get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "executor.submit(FILE_CAC\u2026ptyList()\n        }.get()");
            return (List)result;
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void setExcludedName(final String name) {
        ArgDispatchRunnable task = new ArgDispatchRunnable(name, 22, this);
        ((OrderedExecutor)this.executor).executeKeyed(task, "crashes-file-caching-exec");
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
