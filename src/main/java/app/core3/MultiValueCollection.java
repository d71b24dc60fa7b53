/*
 * A Collection that can also return a Set view of its keys.
 */
package app.core3;

import java.util.Collection;
import java.util.Set;

public interface MultiValueCollection extends Collection {

    Set keySet();
}
