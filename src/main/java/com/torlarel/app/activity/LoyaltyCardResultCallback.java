/*
 * Coroutine body that stores the loyalty user card from a finished Retrofit response through the
 * navigation activity's data repository.
 */
package com.torlarel.app.activity;

import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.LoyaltyUserCard;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import retrofit2.Response;

public final class LoyaltyCardResultCallback implements Function2 {

    public final Response response;
    public final SaveCompactCallback owner;

    public LoyaltyCardResultCallback(SaveCompactCallback owner, Response response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object result) {
        // The second argument is the coroutine's Continuation; passing it on lets
        // saveLoyaltyUserCard suspend, and its return value, possibly the suspended marker, is
        // returned as is.
        Continuation continuation = (Continuation) result;
        return owner.parentCallback.activity.dataRepository.saveLoyaltyUserCard((LoyaltyUserCard) ((BaseResponse2) response.body()).getData(), continuation);
    }
}
