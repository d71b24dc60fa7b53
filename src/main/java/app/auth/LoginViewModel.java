package app.auth;

import androidx.lifecycle.z0_2;

import app.event.SingleEvent;

public final class LoginViewModel extends z0_2 {
    /**
     * Final, so a single event holder lasts as long as the view model.
     */
    public final SingleEvent events = new SingleEvent();
}
