package l;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Small static helpers that the shrinker pulled out of many call sites (string building and a
 * step of emitting a compose node), under the name it gave them.
 */
public final class o_2 {
    private o_2() {
    }

    /** A builder that starts with text. */
    public static StringBuilder t(String text) {
        return new StringBuilder(text);
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String s(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** A builder holding a + b + c + d + e, for messages such as index ranges. */
    public static StringBuilder v(String a, int b, String c, int d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /**
     * Stores a node's composite key hash: remembers it in the composer's slot and applies it to
     * the node through block (ComposeUiNode's SetCompositeKeyHash). Callers check first that the
     * node is new or the stored hash differs.
     */
    public static void z(int rememberedHash, Composer composer, int hash, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(rememberedHash));
        composer.apply(Integer.valueOf(hash), block);
    }

    /** The SDK core's preference store; null until the SDK has a context. */
    public static gq.CorePreferenceStore m() {
        return gq.CorePreferenceStore.getInstance();
    }
}
