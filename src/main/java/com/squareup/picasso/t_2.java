package com.squareup.picasso;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;

import java.io.IOException;

/** Thrown when an HTTP response is not successful. */
public final class t_2 extends IOException {
    /**
     * Holds the response status code; b is always 0 in this class.
     */
    public final int a;
    public final int b;

    public t_2(int a) {
        super(k2_2.u("HTTP ", a));
        this.a = a;
        this.b = 0;
    }
}
