/*
 * Checks that PageTypeLookup maps each PageType's route type back to that PageType and returns
 * null for unknown or differently cased strings.
 */
package app.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The route-type lookup that NavigationBaseActivity and the feeds switch on to open a feature. */
public class PageTypeLookupTest {
    @Test
    public void everyRouteTypeFindsItsPageType() {
        for (PageType type : PageType.values()) {
            assertSame(type, PageTypeLookup.findByRouteType(type.getRouteType()));
        }
        // "external_website" finds WEBSITE_EXTERNAL, a route type that is not the constant's name.
        assertSame(PageType.WEBSITE_EXTERNAL, PageTypeLookup.findByRouteType("external_website"));
    }

    @Test
    public void unknownOrDifferentlyCasedRouteTypesFindNothing() {
        // Case matters: this differently cased route type gives null.
        assertNull(PageTypeLookup.findByRouteType("Modal"));
        assertNull(PageTypeLookup.findByRouteType("settings"));
    }
}
