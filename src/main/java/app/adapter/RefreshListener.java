/*
 * One-method callback interface; onRefresh carries no data.
 */
package app.adapter;

public interface RefreshListener {
    void onRefresh();
}
