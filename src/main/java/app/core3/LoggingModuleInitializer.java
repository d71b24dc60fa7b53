package app.core3;

import android.content.Context;

import app.coroutines.launch.InitCallable;
import app.coroutines.launch.OptionalModuleInitializer;
import app.coroutines.launch.SingletonHolder;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import mlkit.InitComponent;
import mlkit.TaskExecutor;
import modules.ModuleLoader;

/**
 * The logger of one ML Kit library set up from MLKitLoggingOptions: like OptionalModuleInitializer
 * it reads the library version and SDK instance id in the background and asks for the library's
 * optional Play services module, and it keeps the listener that its events go to.
 */
public final class LoggingModuleInitializer {
    public final String moduleName;
    public final ResultCallback listener;

    public LoggingModuleInitializer(Context context, InitComponent initComponent, ResultCallback listener, String moduleName) {
        context.getPackageName();
        CommonUtils.getAppVersion(context);
        synchronized (SingletonHolder.class) {
            if (SingletonHolder.instance == null) {
                SingletonHolder.instance = new SingletonHolder(0);
            }
        }
        this.moduleName = moduleName;
        this.listener = listener;
        TaskExecutor.getInstance().schedule(() -> com.google.android.gms.common.internal.LibraryVersion.getInstance().getVersion(this.moduleName));
        TaskExecutor.getInstance().schedule(new InitCallable(initComponent, 0));
        if (OptionalModuleInitializer.OPTIONAL_MODULES.containsKey(moduleName)) {
            ModuleLoader.request(context, (String) OptionalModuleInitializer.OPTIONAL_MODULES.get(moduleName), false);
        }
    }
}
