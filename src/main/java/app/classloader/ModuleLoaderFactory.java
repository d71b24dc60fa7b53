/*
 * Chooses how a Dynamite module is loaded and returns a selection result, using the module name
 * and a version source.
 */
package app.classloader;

import android.content.Context;
import com.google.android.gms.dynamite.DynamiteModule;

public interface ModuleLoaderFactory {
  DynamiteModule.VersionPolicy.SelectionResult createModuleLoader(
    Context context,
    String moduleIdentifier,
    ModuleVersions moduleVersions
  );
}
