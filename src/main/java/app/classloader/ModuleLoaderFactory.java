package app.classloader;

import android.content.Context;
import module.LoadedModule;

public interface ModuleLoaderFactory {
  /**
   * Callers pass in the ModuleVersions to use, so each call may use a different implementation.
   */
  LoadedModule createModuleLoader(
    Context context,
    String moduleIdentifier,
    ModuleVersions moduleVersions
  );
}
