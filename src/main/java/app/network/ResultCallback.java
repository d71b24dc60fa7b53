package app.network;

import app.callback.ResultConsumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands a call's outcome to a {@link ResultConsumer}; {@code type} picks
 * the request. Type 4: push-token registration (ApiClient.registerForNotifications). A successful
 * answer passes its body, an error answer its HTTP status text, a failed call its Throwable.
 */
public final class ResultCallback implements Callback {

    public final int type;
    public final ResultConsumer consumer;

    public ResultCallback(int type, ResultConsumer consumer) {
        this.type = type;
        this.consumer = consumer;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            this.consumer.invoke(response.body());
        } else {
            this.consumer.invoke("HTTP " + response.code() + " " + response.message());
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        this.consumer.invoke(t);
    }
}
