package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import signing.SignatureReader;

/**
 * The shrunk name of emoji2's DefaultEmojiCompatConfigHelper_API19 (releases before API 28):
 * hands on to the served helper.
 */
public class c_2 extends DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API19 implements SignatureReader {
    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return getSigningSignatures(packageManager, packageName);
    }
}
