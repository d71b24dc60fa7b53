/*
 * Retrofit callback that hands a result to an ItemsConsumer, choosing by kind between a card-list
 * response (kind 0) and a rewards response (any other kind). Every failure and every unusable
 * response gives the consumer null, so it must accept null. A successful rewards response can also
 * add level data to the host container's card adapter and refresh it.
 */
package com.torlarel.app.fragment;

import app.adapter.ItemListAdapter2;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.CardsResponse;
import com.torlarel.app.model.PaytronixRewardsCardsData;
import items.ItemsConsumer;

public final class RewardsResponseHandler implements retrofit2.Callback {

    public final int kind;
    public final LoyaltyTabsAdapter fragment;
    public final ItemsConsumer callback;

    public RewardsResponseHandler(LoyaltyTabsAdapter fragment, ItemsConsumer callback, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onFailure(retrofit2.Call call, Throwable throwable) {
        // Both branches pass null, so the consumer sees a transport or conversion failure the same
        // way as an empty response.
        switch (kind){
            case 0: {
                callback.accept(null);
                return;
            }
            default:{
                callback.accept(null);
                return;
            }
        }
    }

    @Override
    public final void onResponse(retrofit2.Call call, retrofit2.Response response) {
        switch (kind){
        case 0:{
            // Retrofit leaves body null for non-2xx responses, so this check covers error statuses
            // as well as empty bodies.
            if(response.body()==null){
                callback.accept(null);
                return;
            }
            CardsResponse res=(CardsResponse) ((BaseResponse2)response.body()).getData();
            callback.accept(res.getCardDataList());
            return;
        }
            default:{
                // Here success is judged from the raw HTTP status; the body's data must then be
                // the rewards-cards type, or the cast throws.
                if(response.raw().isSuccessful()){
                    PaytronixRewardsCardsData data=(PaytronixRewardsCardsData) ((BaseResponse2)response.body()).getData();
                    callback.accept(data.getRewardData());
                    // With level data, a null placeholder tagged with item type 100 is put at the
                    // head of the card adapter in both items and itemTypes, so the two lists keep
                    // matching positions.
                    if(data.getLevelData()!=null){
                        ItemListAdapter2 cardAdapter = ((LoyaltyContainerFragment) fragment.host).cardAdapter;
                        if(cardAdapter.getCount() >= 0){
                            cardAdapter.items.add(0,null);
                            cardAdapter.itemTypes.add(0,Integer.valueOf(100));
                        }

                        ((LoyaltyContainerFragment) fragment.host).cardAdapter.levelData =data.getLevelData();
                    }
                    ((LoyaltyContainerFragment) fragment.host).cardAdapter.notifyDataSetChanged();
                }else{
                    // On an unsuccessful status the consumer gets null and the card adapter is
                    // left untouched.
                    callback.accept(null);
                }
                return;
            }
        }

    }
}
