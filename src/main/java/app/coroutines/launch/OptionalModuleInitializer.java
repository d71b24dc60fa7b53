/*
 * Sets up an optional module for one library name. Construction makes sure the process-wide
 * SingletonHolder exists and records the name. It then schedules two tasks on the shared
 * TaskExecutor, one given this instance and one running the InitComponent's initialize. When the
 * name is a key of OPTIONAL_MODULES, it asks ModuleLoader for the module stored under that key.
 */
package app.coroutines.launch;

import android.content.Context;

import java.util.HashMap;

import callables.SwitchCallable;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import mlkit.InitComponent;
import mlkit.TaskExecutor;
import modules.ModuleLoader;

public final class OptionalModuleInitializer {
    public static final SessionDirectory OPTIONAL_MODULES = SessionDirectory.create(1,
            new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"}, null);
    public final String moduleName;

    public OptionalModuleInitializer(Context context, InitComponent initComponent, final String str) {
        new HashMap();
        new HashMap();
        context.getPackageName();
        CommonUtils.getAppVersion(context);
        // The class lock keeps two threads from both creating the holder.
        synchronized (SingletonHolder.class) {
            if (SingletonHolder.instance == null) {
                SingletonHolder.instance = new SingletonHolder(0);
            }
        }
        // The name is stored before this is handed to the scheduled task, so the task can read it.
        this.moduleName = str;
        TaskExecutor.getInstance().schedule(new SwitchCallable(1, this));
        TaskExecutor.getInstance().schedule(new InitCallable(initComponent, 0));
        SessionDirectory sessionDirectory = OPTIONAL_MODULES;
        if (sessionDirectory.containsKey(str)) {
            ModuleLoader.request(context, (String) sessionDirectory.get(str), false);
        }
    }
}
