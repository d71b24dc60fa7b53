/*
 * Callback interface that receives a single MultiTypeHolder result through onResult.
 */
package app.core3;

import app.task.MultiTypeHolder;

public interface ResultCallback {
    public void onResult(MultiTypeHolder holder);
}
