/*
 * Holds the steps screen's state: the step list shown and the subscription of the loading task.
 */
package bug.reprosteps2;

import java.util.ArrayList;

import mvp.BasePresenter;

import subscriptions.Subscription;

import ui.reporting.BaseView;

public final class ReproStepsPresenter extends BasePresenter {
    public ArrayList steps;
    public Subscription subscription;

    public ReproStepsPresenter(BaseView view) {
        super(view);
    }
}
