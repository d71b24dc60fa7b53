package com.torlarel.app.activity;

import java.util.ArrayList;

import bug.reprosteps2.ReproStepsListFragment;
import bug.reprosteps2.ReproStepsPresenter;
import functions.ValueConsumer;
import recycler.LocaleManagerHelper;

/**
 * Takes the result of a stream; kind picks the role. Kind 22 (the repro steps list): the loaded
 * steps are kept on the presenter, the progress dialog is closed and the list is shown.
 */
public final class TaskConsumer implements ValueConsumer {
    public final Object owner;
    public final int kind;
    public final Object target;

    public TaskConsumer(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        if (kind == 22) {
            ArrayList steps = (ArrayList) value;
            ((ReproStepsPresenter) owner).steps = steps;
            ReproStepsListFragment view = (ReproStepsListFragment) target;
            LocaleManagerHelper progressDialog = view.progressDialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            view.updateList(steps);
        }
    }
}
