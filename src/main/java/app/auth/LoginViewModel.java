/*
 * Holds a single SingleEvent instance that lives as long as this ViewModel.
 */
package app.auth;

import androidx.lifecycle.ViewModel;

import app.event.SingleEvent;

public final class LoginViewModel extends ViewModel {
    public final SingleEvent events = new SingleEvent();
}
