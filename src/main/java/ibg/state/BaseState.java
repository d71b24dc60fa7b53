/*
 * Abstract serializable base for state types that also convert to JSON.
 */
package ibg.state;

import java.io.Serializable;

public abstract class BaseState implements serialization.JsonConvertible, Serializable {

}
