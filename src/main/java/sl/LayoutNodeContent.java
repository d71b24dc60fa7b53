package sl;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * A step of emitting a layout node: runs the modifier
 * materializer with the node's skippable updater, then opens the replaceable group of the
 * node's content under key.
 */
public final class LayoutNodeContent {
    private LayoutNodeContent() {
    }

    public static void open(int changed, Object materializer, Object skippableUpdater, Composer composer, int key) {
        // A composable lambda taking the updater: compiled, it takes the composer and changed flags too.
        ((Function3) materializer).invoke(skippableUpdater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(key);
    }
}
