package sl;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * A step of emitting a layout node, under the name the shrinker gave it: runs the modifier
 * materializer with the node's skippable updater, then opens the replaceable group of the
 * node's content under key.
 */
public final class k_2 {
    private k_2() {
    }

    public static void l(int changed, Object materializer, Object skippableUpdater, Composer composer, int key) {
        // A composable lambda taking the updater: compiled, it takes the composer and changed flags too.
        ((Function3) materializer).invoke(skippableUpdater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(key);
    }
}
