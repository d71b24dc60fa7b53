package norlavo;

import java.io.File;

/**
 * A File representing a child of parent directory
 */
public final class ChildFile extends File {

    /**
     * Resolves child against parent the same way the File constructor does.
     */
    public ChildFile(File parent, String child) {
        super(parent, child);
    }
}
