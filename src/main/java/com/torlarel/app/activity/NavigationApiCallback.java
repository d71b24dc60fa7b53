package com.torlarel.app.activity;

import com.torlarel.app.model.BaseResponse2;

import java.util.List;

import items.ItemsConsumer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the requests NavigationBaseActivity's helpers send; kind picks what is done with the
 * answer. Kind 3 (NavigationCallbacks.onUpdate): the rewards list goes to the list's consumer, and
 * a failed request, or one that could not be sent, hands it null, which ends its paging.
 */
public final class NavigationApiCallback implements Callback {
    public final NavigationBaseActivity activity;
    public final int kind;
    public final Object target;

    public NavigationApiCallback(NavigationBaseActivity activity, int kind, Object target) {
        this.activity = activity;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 3: {
                List rewards = null;
                if (response.isSuccessful() && response.body() != null) {
                    rewards = (List) ((BaseResponse2) response.body()).getData();
                }
                ((ItemsConsumer) target).accept(rewards);
                return;
            }
            default:
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            case 3:
                ((ItemsConsumer) target).accept(null);
                return;
            default:
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }
}
