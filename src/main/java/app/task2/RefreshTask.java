/*
 * Makes one static call with the stored application context when run.
 */
package app.task2;

import app.settings2.AppContextHolder;

public final class RefreshTask implements AsyncTask {
    @Override
    public final void run() {
        com.bumptech.glide.c_2.B(AppContextHolder.getContext());
    }
}
