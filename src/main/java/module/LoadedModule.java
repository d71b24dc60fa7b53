package module;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * The outcome of choosing a dynamically loaded module's implementation (Play services' dynamite
 * SelectionResult): the local and remote versions found and which of them was selected.
 */
public class LoadedModule extends DynamiteModule.VersionPolicy.SelectionResult {
}
