package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import signing.SignatureReader;

/**
 * The shrunk name of emoji2's DefaultEmojiCompatConfigHelper_API28 (API 28 and later): hands on to
 * the served helper, which reads the signing certificates through the API 28 call.
 */
public class d_2 extends DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28 implements SignatureReader {
    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return getSigningSignatures(packageManager, packageName);
    }
}
