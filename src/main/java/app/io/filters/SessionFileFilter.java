/*
 * A file-name filter whose rule is fixed by a variant chosen at construction; the directory
 * argument is ignored and every match is case-sensitive.
 */
package app.io.filters;

import java.io.File;
import java.io.FilenameFilter;

import kotlin.text.StringsKt;

public final class SessionFileFilter implements FilenameFilter {
    // Selects which file-name rule the filter applies
    public final int variant;

    public SessionFileFilter(int i) {
        this.variant = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String fileName) {
        switch (this.variant) {
            case 0:
                // The false argument means prefixes are compared case-sensitively, and a null name
                // is rejected.
                if (fileName != null) {
                    return StringsKt.startsWith(fileName, "view_hierarchy_attachment", false);
                }
                return false;
            case 1:
                if (fileName != null) {
                    return StringsKt.startsWith(fileName, "bug_", false);
                }
                return false;
            case 2:
                // All three tests must hold: files:log.txt passes, while files:non_fatal_state.txt
                // and files:log.csv fail.
                return fileName.startsWith("files:") && fileName.endsWith(".txt") && !fileName.contains("non_fatal_state");
            default:
                // Any variant other than 0, 1 or 2 lands here and accepts only the exact name
                // session-replay.
                return fileName.equals("session-replay");
        }
    }
}
