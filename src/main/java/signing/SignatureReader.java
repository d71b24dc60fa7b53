package signing;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Reads the signing certificates of an installed package, the way the running Android release allows. */
public interface SignatureReader {
    Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException;
}
