/*
 * Selects background ANR trace files and directories with one of seven name tests, chosen by the
 * type code given to the constructor. Exact-name tests match whole file names, and suffix tests
 * compare the end of the full name, extension included, with case counting.
 */
package app.anr;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BgAnrFileFilter implements FileFilter {
    /**
     * Picks the test in accept: 0 and 1 match exact trace names, 2 matches the bg_anr directory, 3
     * to 5 match suffixes, and any other value matches the -bl suffix.
     */
    public final int type;

    private boolean isBaselineTrace(File file) {
        return Intrinsics.areEqual(file.getName(), "trace-bl.txt");
    }

    private boolean hasBlSuffix(File file) {
        String name = file.getName();
        // Because the extension is part of the name, "trace-bl.txt" fails this test while "x-bl"
        // passes; ignoreCase is false, so "X-BL" also fails.
        return StringsKt.endsWith(name, "-bl", false);
    }

    private boolean hasVldSuffix(File file) {
        String name = file.getName();
        return StringsKt.endsWith(name, "-vld", false);
    }

    private boolean hasOsdSuffix(File file) {
        String name = file.getName();
        return StringsKt.endsWith(name, "-osd", false);
    }

    private boolean hasSstSuffix(File file) {
        String name = file.getName();
        return StringsKt.endsWith(name, "-sst", false);
    }

    private boolean isBgAnrDirectory(File file) {
        // The only test that also requires a directory; a plain file named bg_anr is rejected.
        return file.isDirectory() && Intrinsics.areEqual(file.getName(), "bg_anr");
    }

    private boolean isValidationTrace(File file) {
        return Intrinsics.areEqual(file.getName(), "trace-vld.txt");
    }

    @Override
    public final boolean accept(File file) {
        switch (type) {
            case 0:
                return isBaselineTrace(file);
            case 1:
                return isValidationTrace(file);
            case 2:
                return isBgAnrDirectory(file);
            case 3:
                return hasSstSuffix(file);
            case 4:
                return hasVldSuffix(file);
            case 5:
                return hasOsdSuffix(file);
            default:
                return hasBlSuffix(file);
        }
    }

    public BgAnrFileFilter(int i) {
        type = i;
    }
}
