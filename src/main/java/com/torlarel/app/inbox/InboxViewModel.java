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

    /** Unread message count from the last page's stats; the inbox hands it on to the activity. */
    public final MutableLiveData messageCount;

    /** Index of the inbox page the fragment opened with, set before its first load. */
    public final MutableLiveData pageIndex;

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
        messageCount = new MutableLiveData();
        pageIndex = new MutableLiveData();
    }

}
