package bug.reprosteps2;

import java.util.ArrayList;

import mvp.BasePresenter;

import subscription.Disposable;

import ui.reporting.BaseView;

/**
 * Holds the loaded steps and the subscription that loads them. The fragment sets steps to an empty
 * list before setupViews reads it.
 */
public final class ReproStepsPresenter extends BasePresenter {
    public ArrayList steps;
    public Disposable subscription;

    public ReproStepsPresenter(BaseView view) {
        super(view);
    }
}
