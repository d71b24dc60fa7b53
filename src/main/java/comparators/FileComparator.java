package comparators;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files; kind picks the order. Kind 17 puts the least recently modified first (ties by
 * name); any other kind orders by name.
 */
public final class FileComparator implements Comparator<Object> {
    public final int kind;

    public FileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        File a = (File) first;
        File b = (File) second;
        if (kind == 17) {
            int byAge = Long.compare(a.lastModified(), b.lastModified());
            if (byAge != 0) {
                return byAge;
            }
        }
        return a.getName().compareTo(b.getName());
    }
}
