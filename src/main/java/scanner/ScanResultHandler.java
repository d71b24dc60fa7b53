package scanner;

import android.app.Activity;
import android.content.Intent;

/**
 * Receives the text of the first barcode the scanner decodes. An activity that scans for a
 * barcode (BarcodeScannerActivity) returns it to its caller under the "barcode" extra with
 * RESULT_OK and closes.
 */
public interface ScanResultHandler {

    default void handleResult(String text) {
        if (this instanceof Activity) {
            Activity activity = (Activity) this;
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("barcode", text));
            activity.finish();
        }
    }
}
