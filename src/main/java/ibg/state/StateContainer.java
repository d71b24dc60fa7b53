/*
 * Abstract serializable holder exposing one public SessionRecord to subclasses.
 */
package ibg.state;

import java.io.Serializable;

public abstract class StateContainer implements Serializable {
    public SessionRecord state;
}
