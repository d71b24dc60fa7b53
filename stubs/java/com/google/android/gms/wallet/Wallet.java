/*
 * Stand-in for Google Pay's Wallet entry class (play-services-wallet), which no registry here serves and which needs
 * Google Play services: only the members the app calls. Payments are the backend's and Google's; here they answer
 * unpaid (see PaymentsClient).
 */
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(activity, options);
    }

    /** The client options: only the environment (1 production, 3 test) is kept. */
    public static final class WalletOptions {
        public final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = 3;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
