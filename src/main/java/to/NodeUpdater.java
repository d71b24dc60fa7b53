package to;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * The set step of a compose node updater (Updater.set):
 * block is applied to the node when the node is new or value differs from the remembered one.
 */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
