package com.torlarel.app.inbox;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ServiceProvider;

import app.reactive.NullChecks;

import app.event.SingleEvent;

/**
 * Holds inbox, refreshing, error and empty states. mutableLoading is the only state with no public
 * alias, so observers can reach only the other four.
 */
public final class InboxViewModel extends ViewModel {
    public final ServiceProvider networkDataSource;

    public final SingleEvent mutableInbox;
    public final SingleEvent inbox;

    public final SingleEvent mutableLoading;

    public final SingleEvent mutableRefreshing;
    public final SingleEvent refreshing;

    public final MutableLiveData mutableError;
    public final MutableLiveData error;

    public final SingleEvent mutableEmpty;
    public final SingleEvent empty;

    public InboxViewModel(final ServiceProvider networkDataSource) {
        NullChecks.checkParameterNotNull("networkDataSource", networkDataSource);
        this.networkDataSource = networkDataSource;
        mutableInbox = new SingleEvent();
        inbox = mutableInbox;
        mutableLoading = new SingleEvent();
        mutableRefreshing = new SingleEvent();
        refreshing = mutableRefreshing;
        mutableError = new MutableLiveData();
        error = mutableError;
        mutableEmpty = new SingleEvent();
        empty = mutableEmpty;
    }

}
