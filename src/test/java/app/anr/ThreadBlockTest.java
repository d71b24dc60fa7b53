/*
 * Checks that ThreadBlock turns a thread's header and group lines into JSON fields and tells the
 * main thread apart, and that buildStacktrace keeps a capped number of body lines and counts the
 * rest.
 */
package app.anr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.Pair;

import org.json.JSONObject;
import org.junit.Test;

/** One thread's section of an ANR trace dump, as the background ANR report reads it. */
public class ThreadBlockTest {
    /**
     * One header line, then three body lines: the group line and two frames.
     */
    private static final String MAIN = "\"main\" prio=5 tid=1 Sleeping\n"
            + "  | group=\"main\" sCount=1\n"
            + "  at java.lang.Thread.sleep(Native Method)\n"
            + "  at app.Foo.bar(Foo.java:10)\n";

    @Test
    public void headerGivesTheThreadAndItsGroupAndOnlyMainIsMain() throws Exception {
        ThreadBlock block = new ThreadBlock(MAIN);
        JSONObject json = block.toJson();
        assertEquals("main", json.getString("threadName"));
        assertEquals(1L, json.getLong("threadId"));
        assertEquals(5, json.getInt("threadPriority"));
        assertEquals("Sleeping", json.getString("threadState"));
        // The group name comes from the "| group=" line, not from the header.
        assertEquals("main", json.getJSONObject("threadGroup").getString("name"));
        assertTrue(block.isMainThread());
        // A thread with another name is not the main thread, even with the same priority.
        assertFalse(new ThreadBlock("\"Binder:12_1\" prio=5 tid=8 Native\n  at x.Y.z(Y.java:1)\n").isMainThread());
    }

    @Test
    public void stacktraceKeepsTheFirstLinesAndCountsTheDroppedOnes() {
        ThreadBlock block = new ThreadBlock(MAIN);
        // Here the result is "ANR" plus the first two body lines, and the one frame left out is
        // counted as 1.
        Pair limited = ThreadBlock.buildStacktrace(block, 2, "ANR", 0);
        assertEquals("ANR\n  | group=\"main\" sCount=1\n  at java.lang.Thread.sleep(Native Method)\n", limited.getFirst());
        assertEquals(1, limited.getSecond());
        // With 3 as the last argument the result is the three body lines with no "ANR" line, and
        // nothing is counted as dropped.
        Pair whole = ThreadBlock.buildStacktrace(block, 2, "ANR", 3);
        assertEquals(MAIN.substring(MAIN.indexOf('\n') + 1), whole.getFirst());
        assertEquals(0, whole.getSecond());
    }
}
