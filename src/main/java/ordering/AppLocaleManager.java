package ordering;

import java.io.File;
import java.util.Comparator;

import kotlin.Pair;

/**
 * Comparators, chosen by kind. Kind 2 orders prompt options by their order. Kind 13 orders (directory, starter file) pairs oldest first by the
 * starter file's modification time, so the first entries are the ones dropped when capping.
 */
public final class AppLocaleManager implements Comparator {

    public final int kind;

    public AppLocaleManager(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 2:
                // Prompt options by their order, lowest first.
                return Integer.compare(((com.instabug.library.core.plugin.PromptOption) a).a, ((com.instabug.library.core.plugin.PromptOption) b).a);
            case 13: {
                File first = (File) ((Pair) a).getSecond();
                File second = (File) ((Pair) b).getSecond();
                long firstTime = first == null ? 0L : first.lastModified();
                long secondTime = second == null ? 0L : second.lastModified();
                return Long.compare(firstTime, secondTime);
            }
            default:
                throw new IllegalStateException("AppLocaleManager kind " + this.kind + " is not known");
        }
    }
}
