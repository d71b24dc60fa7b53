/*
 * Acts as one holder type for several unrelated uses, where kind decides what value holds and what
 * flag means. A sparse key set can be sealed by a snapshot, a main-looper Handler with a busy flag
 * serializes callbacks, a report-type map toggles types, and a battery reading stores the charge
 * fraction with the charging state. Most methods do not check kind; they cast value directly, so
 * calling a method on a holder of the wrong kind throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d5.e1_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import z3.c2_2;
import z3.f2_2;

public final class StateHolder implements k.b0_2, sc.n_2 {
    /**
     * Only the int constructor and toString branch on kind.
     */
    public int kind;
    public Object value;
    public boolean flag;
    public static StateHolder sharedInstance;

    /**
     * This creates kind 9 with a null value, unlike StateHolder(9), which falls into the default
     * branch and gets a Handler.
     */
    public StateHolder() {
        this(9, null, false);
    }

    // The initial value depends on the kind of holder being created.
    public StateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 3 keeps value null and flag false.
            case 3: {
                break;
            }
            case 4: {
                this.value = ma.a_2.a;
                break;
            }
            case 5: {
                this.value = new SparseBooleanArray();
                break;
            }
            // Kind 10 starts with flag true and all three report types enabled.
            case 10: {
                this.flag = true;
                Map<String, Boolean> map = new HashMap<>();
                this.value = map;
                map.put("feedback", true);
                ((Map) this.value).put("bug", true);
                ((Map) this.value).put("ask a question", true);
                break;
            }
            // Every kind other than 3, 4, 5 and 10 gets a main-looper Handler, which runOrPost
            // relies on.
            default: {
                this.value = new Handler(Looper.getMainLooper(), new f7.k0_2(0));
                break;
            }
        }
    }

    public StateHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public StateHolder(int kind, Object value, boolean flag) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    public StateHolder(byte[] value, boolean flag) {
        this.kind = 12;
        // The array is copied, so later writes to the caller's array do not reach this holder; a
        // null array throws NullPointerException.
        this.value = Arrays.copyOf(value, value.length);
        this.flag = flag;
    }

    public StateHolder(Exception value, boolean flag) {
        this.kind = 1;
        this.flag = flag;
        this.value = value;
    }

    public StateHolder(p8.a_2 source) {
        this.kind = 11;
        this.flag = true;
        this.value = source;
    }

    public static StateHolder fromBatteryStatus(Context context) {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // Passing a null receiver returns the last sticky battery broadcast without registering
        // anything; the result may be null.
        Intent batteryStatus = context.registerReceiver(null, intentFilter);
        Float battery;
        boolean isCharging;
        if (batteryStatus != null) {
            int status = batteryStatus.getIntExtra("status", -1);
            // An absent extra reads as -1, which counts as not charging; only status values 2 and
            // 5 count as charging.
            isCharging = (status != -1) && ((status == 2) || (status == 5));
            int level = batteryStatus.getIntExtra("level", -1);
            int scale = batteryStatus.getIntExtra("scale", -1);
            // For example, level 45 and scale 100 give 0.45f; if either extra is missing, battery
            // stays null.
            if ((level != -1) && (scale != -1)) {
                battery = ((float) level) / scale;
            } else {
                battery = null;
            }
        } else {
            isCharging = false;
            battery = null;
        }
        return new StateHolder(8, battery, isCharging);
    }

    @Override
    public final boolean v(k.o_2 oVar) {
        ((x0_2) value).b.onMenuOpened(108, oVar);
        return true;
    }

    // Applies the insets to the sheet's padding and margins as configured on the behavior.
    @Override
    public final f2_2 a(View view, f2_2 windowInsets, e1_2 relativePadding) {
        c2_2 piece = windowInsets.a;
        s3.c_2 inset = piece.f(7);
        s3.c_2 insetDisplay = piece.f(32);
        ((BottomSheetBehavior) value).v = inset.b;
        boolean isRtl = pf.a_2.o(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        BottomSheetBehavior bsb = (BottomSheetBehavior) value;
        // When n is set, the bottom padding becomes the original bottom padding plus
        // windowInsets.a(), which is also kept in u. For example, d = 16 and a() = 48 give 64.
        if (bsb.n) {
            bsb.u = windowInsets.a();
            paddingBottom = relativePadding.d + ((BottomSheetBehavior) value).u;
        }
        bsb = (BottomSheetBehavior) value;
        if (bsb.o) {
            // In RTL layouts the sides swap, so the left padding starts from relativePadding.c
            // instead of relativePadding.a.
            paddingLeft = (isRtl ? relativePadding.c : relativePadding.a) + inset.a;
        }
        if (bsb.p) {
            paddingRight = (isRtl ? relativePadding.a : relativePadding.c) + inset.c;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean needsPadding = false;
        bsb = (BottomSheetBehavior) value;
        // Margins are written only when they differ, and setLayoutParams runs at most once, after
        // the top margin changes or after a left or right margin changes.
        if (bsb.r && params.leftMargin != inset.a) {
            params.leftMargin = inset.a;
            needsPadding = true;
        }
        if (bsb.s && params.rightMargin != inset.c) {
            params.rightMargin = inset.c;
            needsPadding = true;
        }
        if (bsb.t && params.topMargin != inset.b) {
            params.topMargin = inset.b;
            view.setLayoutParams(params);
        } else if (needsPadding) {
            view.setLayoutParams(params);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (flag) {
            ((BottomSheetBehavior) value).l_3 = insetDisplay.d;
        }
        bsb = (BottomSheetBehavior) value;
        // K() runs only if bottom padding or the display inset was applied; the insets are
        // returned unchanged.
        if (bsb.n || flag) {
            bsb.K();
        }
        return windowInsets;
    }

    public final void markKey(int key) {
        // Passes !flag to uk.a_2.s before adding the key; once snapshot() has set flag, that
        // argument becomes false.
        uk.a_2.s(!this.flag);
        ((SparseBooleanArray) value).append(key, true);
    }

    @Override
    public final void c(k.o_2 oVar, boolean isPopup) {
        // flag blocks re-entry, so a close that is triggered again during dismiss or onPanelClosed
        // returns at once; it is cleared when the method finishes.
        if (flag)
            return;
        flag = true;
        ActionMenuView mView = ((x0_2) value).a.a.a;
        if (mView != null) {
            l.n_2 ol = mView.q0;
            if (ol != null) {
                ol.e();
                k.a0_2 val = ol.o0;
                // The popup is dismissed only when val.b() returns true.
                if (val != null && val.b())
                    val.j.dismiss();
            }
        }
        ((x0_2) value).b.onPanelClosed(108, oVar);
        flag = false;
    }

    public final ma.h_2 snapshot() {
        // Setting flag here means any later markKey or snapshot call passes false to uk.a_2.s.
        uk.a_2.s(!this.flag);
        this.flag = true;
        return new ma.h_2((SparseBooleanArray) value);
    }

    public final int size() {
        p8.a_2 source = (p8.a_2) value;
        return source.j();
    }

    public final synchronized void release() {
        flag = false;
    }

    /**
     * Returns false while flag is held. Otherwise it takes the flag and wakes threads waiting on
     * this monitor; release clears the flag without notifying.
     */
    public final synchronized boolean tryAcquire() {
        if (flag) {
            return false;
        }
        flag = true;
        notifyAll();
        return true;
    }

    // Runs the callback directly unless already busy or forced, in which case it is posted to the handler.
    public final synchronized void runOrPost(f7.h0_2 runnable, boolean force) {
        // Because flag stays set while the callback runs, a nested runOrPost call made from inside
        // e() is posted as message 1 instead of running recursively. The method is synchronized,
        // so other threads block until it returns.
        if (flag || force) {
            Handler handler = (Handler) value;
            handler.obtainMessage(1, runnable).sendToTarget();
        } else {
            this.flag = true;
            runnable.e();
            this.flag = false;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            default: {
                return super.toString();
            }
            case 6: {
                // For kind 6 the value is a String; for example, "abc" with flag false prints
                // "{abc}false".
                String valuex = (String) this.value;
                boolean flagx = this.flag;
                StringBuilder sb = new StringBuilder(k2_2.o(valuex, 7));
                sb.append("{");
                sb.append(valuex);
                sb.append("}");
                sb.append(flagx);
                return sb.toString();
            }
        }
    }

    /** Kind 10: enables or disables a report type ("bug", "feedback" or "ask a question"). */
    public final synchronized void setEnabled(String reportType, boolean enabled) {
        ((Map<String, Boolean>) value).put(reportType, enabled);
    }

    /** Kind 10: whether the report type is enabled; a type never set counts as disabled. */
    public final synchronized boolean isEnabled(String reportType) {
        // A key that was never set returns null, and the null check turns it into false instead of
        // failing on unboxing.
        Boolean enabled = ((Map<String, Boolean>) value).get(reportType);
        return enabled != null && enabled;
    }
}
