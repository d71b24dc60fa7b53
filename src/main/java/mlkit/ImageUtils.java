/*
 * Creates the single shared ImageUtils instance once, when the class is initialized.
 */
package mlkit;

import app.injection.UserAttributeUpdater;

public final class ImageUtils {
    public static final ImageUtils INSTANCE;

    static {
        new UserAttributeUpdater("MLKitImageUtils", "");
        INSTANCE = new ImageUtils();
    }
}
