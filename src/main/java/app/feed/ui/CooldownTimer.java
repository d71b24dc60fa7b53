/*
 * Countdown timer with two modes chosen by the constructor. Type 0 runs for a given time and then
 * posts true to a DiscountFeedViewModel's mutableFilters. Type 1 runs 30 seconds and then makes an
 * OtpVerificationV4Fragment's secondaryText clickable and fully opaque again. Both modes tick each
 * second, but onTick does nothing.
 */
package app.feed.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.binding.ListItemBinding;

import com.torlarel.app.feed.DiscountFeedViewModel;
import com.torlarel.app.login.v4.OtpVerificationV4Fragment;

public final class CooldownTimer extends CountDownTimer {
    public final int type;
    /**
     * Either a DiscountFeedViewModel or an OtpVerificationV4Fragment; onFinish casts it according
     * to type.
     */
    public final Object target;

    public CooldownTimer(long j, DiscountFeedViewModel viewModel) {
        super(j, 1000L);
        this.type = 0;
        this.target = viewModel;
    }

    @Override
    public final void onFinish() {
        switch (this.type) {
            case 0:
                DiscountFeedViewModel viewModel = (DiscountFeedViewModel) this.target;
                // postValue may be called off the main thread; observers receive the value on the
                // main thread.
                viewModel.mutableFilters.postValue(Boolean.TRUE);
                return;
            default:
                OtpVerificationV4Fragment fragment = (OtpVerificationV4Fragment) this.target;
                ListItemBinding listItemBinding = fragment.binding;

                // A null binding ends in UninitializedPropertyAccessException rather than being
                // skipped.
                if (listItemBinding != null) {
                    ((TextView) listItemBinding.secondaryText).setClickable(true);
                    ListItemBinding listItemBinding2 = fragment.binding;

                    if (listItemBinding2 != null) {
                        ((TextView) listItemBinding2.secondaryText).setAlpha(1.0f);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    @Override
    public final void onTick(long j) {
    }


    public CooldownTimer(OtpVerificationV4Fragment fragment) {
        // 30000 ms in total with a 1000 ms interval.
        super(30000L, 1000L);
        this.type = 1;
        this.target = fragment;
    }
}
