/*
 * Holds the state for a game screen and starts its loading work. The constructor rejects null
 * dependencies, then creates four observable holders for loading, game, error and message, each
 * exposed under two fields that point to the same object. loadGame raises the loading flag, then
 * hands a LoadGameBlock built with this view model to a coroutine in the view model's own scope,
 * so the work is cancelled when the view model is cleared.
 */
package com.torlarel.app.game;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ServiceProvider;

import app.core3.CoroutineBuilders;

import app.game.LoadGameBlock;

import app.network.DataStoreManager;

import app.reactive.NullChecks;

import app.event.SingleEvent;

public final class GameViewModel extends ViewModel {
    public final ServiceProvider networkDataSource;
    public final DataStoreManager dataStoreManager;

    public final SingleEvent mutableLoading;
    public final SingleEvent loading;

    public final SingleEvent mutableGame;
    public final SingleEvent game;

    public final MutableLiveData mutableError;
    public final MutableLiveData error;

    public final SingleEvent mutableMessage;
    public final SingleEvent message;

    public GameViewModel(final ServiceProvider networkDataSource, final DataStoreManager dataStoreManager) {
        NullChecks.checkParameterNotNull("networkDataSource", networkDataSource);
        NullChecks.checkParameterNotNull("dataStoreManager", dataStoreManager);
        this.networkDataSource = networkDataSource;
        this.dataStoreManager = dataStoreManager;
        mutableLoading = new SingleEvent();
        // Both fields refer to one holder, so a value set through mutableLoading is what observers
        // of loading receive; the same pairing holds for game, error and message.
        loading = mutableLoading;
        mutableGame = new SingleEvent();
        game = mutableGame;
        mutableError = new MutableLiveData();
        error = mutableError;
        mutableMessage = new SingleEvent();
        message = mutableMessage;
    }

    public final void loadGame() {
        // Set before the launch so the loading state is published even before the coroutine
        // starts.
        mutableLoading.setValue(Boolean.TRUE);
        LoadGameBlock block = new LoadGameBlock(this, null);
        CoroutineBuilders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null,
                null, block, 3);
    }

}
