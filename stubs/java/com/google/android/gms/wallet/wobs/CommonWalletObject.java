/* Stand-in for Google Pay's CommonWalletObject (play-services-wallet is not served): the fields common to saved wallet objects. */
package com.google.android.gms.wallet.wobs;

public final class CommonWalletObject {
    public String id;
    public String classId;
    public String issuerName;
    public String title;
}
