package app.crashes2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The crash session directories kept for reporting: only those with a starter file, oldest first. */
public class CrashFileManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A session directory; with a starter time it holds a starter file modified at that time. */
    private File session(String name, long starterTime) throws Exception {
        File dir = tmp.newFolder(name);
        if (starterTime > 0) {
            File starter = new File(dir, name + "-starter");
            starter.createNewFile();
            starter.setLastModified(starterTime);
        }
        return dir;
    }

    @Test
    public void unpairedSessionsAreDeletedAndLeftOutAndTheRestComeOldestFirst() throws Exception {
        File newer = session("b", 2_000_000L);
        File unpaired = session("c", 0);
        File older = session("a", 1_000_000L);
        List kept = CrashFileManager.limitCrashFiles(Arrays.asList(newer, unpaired, older));
        assertFalse(unpaired.exists());
        assertEquals(Arrays.asList(older, newer), kept);
    }
}
