/*
 * Serializable holder pairing a file with its MIME type and name.
 */
package ibg.state;

import java.io.File;
import java.io.Serializable;

public final class Attachment implements Serializable {
    public String mimeType;
    public String name;
    public File file;
}
