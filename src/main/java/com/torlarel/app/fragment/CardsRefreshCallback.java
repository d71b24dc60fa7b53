/*
 * Retrofit callback that refreshes ManageCardFragment's card list. Only modes other than 0 do
 * anything. Mode 0 responses and all network failures are ignored.
 */
package com.torlarel.app.fragment;

import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.PaytronixRewardsCardsData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CardsRefreshCallback implements Callback {
    public final int mode;
    public final ManageCardFragment host;

    public CardsRefreshCallback(ManageCardFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                break;
            default:
                // Stops on an HTTP error, an empty body, or a fragment whose view is gone, so no
                // detached views are touched.
                if (!response.isSuccessful() || response.body() == null || this.host.getView() == null) {
                    break;
                }
                // Clearing and refilling in place keeps the list object the adapter holds, so
                // notifyDataSetChanged is enough to redraw.
                this.host.cards.clear();
                this.host.cards.addAll(((PaytronixRewardsCardsData) ((BaseResponse2) response.body()).getData()).getCards());
                this.host.cardsAdapter.notifyDataSetChanged();
                int cardCount = this.host.cards.size();
                // The container is GONE (8) with zero cards and VISIBLE (0) otherwise.
                this.host.cardsContainer.setVisibility(cardCount == 0 ? 8 : 0);
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
    }
}
