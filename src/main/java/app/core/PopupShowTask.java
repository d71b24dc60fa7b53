/*
 * Runs one of two actions chosen by mode. Mode 0 checks bits 1 and 4096 of host.T0, calls host.v
 * with 0 or 108 for each bit that is set, and then clears S0 and T0. Any other mode shows host.q0
 * anchored to host.p0, calls b() on any animation held in s0, and then either fades p0 in or makes
 * it visible at once.
 */
package app.core;

import android.view.ViewGroup;

import java.util.WeakHashMap;

import z3.m1_2;

public final class PopupShowTask implements Runnable {
    public final int mode;
    public final i0_2 host;

    public PopupShowTask(i0_2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    final public void run() {
        boolean animateIn;
        switch (mode) {
            default: {
                host.q0.showAtLocation(host.p0, 55, 0, 0);
                m1_2 s = host.s0;
                if (s != null) {
                    s.b();
                }
                // animateIn is true only when t0 is set, u0 is non-null and z3.k0_2.c(u0) returns
                // true; in every other case p0 is shown at full opacity with no animation.
                if (!host.t0) animateIn = false;
                else {
                    ViewGroup mSubDecor = host.u0;
                    if (mSubDecor != null) {
                        WeakHashMap weakHashMap = z3.z0_2.a;
                        if (z3.k0_2.c(mSubDecor)) {
                            animateIn = true;
                        } else {
                            animateIn = false;
                        }
                    } else {
                        animateIn = false;
                    }
                }
                if (animateIn) {
                    // The alpha starts at 0 so that the animation toward 1.0 fades p0 in. The
                    // animation is stored in s0 so that a later run can reach it through s0.b(),
                    // and a w_2 listener built with this task is attached to it.
                    host.p0.setAlpha(0.0f);
                    m1_2 animSet = z3.z0_2.a(host.p0);
                    animSet.a(1.0f);
                    host.s0 = animSet;
                    animSet.d(new w_2(0, this));
                } else {
                    host.p0.setAlpha(1.0f);
                    host.p0.setVisibility(0);
                }
                break;
            }
            case 0: {
                // Each bit is tested on its own. For example, T0 = 4097 sets both bits, so v(0)
                // runs and then v(108).
                if ((host.T0 & 1) != 0) {
                    host.v(0);
                }
                if ((host.T0 & 4096) != 0) {
                    host.v(108);
                }
                // Clearing both fields after the calls stops the same bits from being handled
                // again on the next run.
                host.S0 = false;
                host.T0 = 0;
                break;
            }
        }
    }
}
