/*
 * Round-trips a list through ListConverter's text form and checks that elements with commas,
 * backslashes or both come back unchanged.
 */
package session.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The comma-joined text that a session's list columns are stored as. */
public class ListConverterTest {
    @Test
    public void elementsWithCommasAndBackslashesComeBackAsTheyWere() {
        // The elements cover a comma inside an element, a trailing backslash, and a backslash
        // before a comma.
        List<String> elements = Arrays.asList("a,b", "c\\", "x\\,", "plain");
        String text = (String) ListConverter.INSTANCE.convertToString(elements);
        assertEquals(elements, ListConverter.INSTANCE.convertFromString(text));
        assertTrue(ListConverter.parseList("").isEmpty());
    }
}
