/*
 * One-method callback that receives an ItemsConsumer on each update.
 */
package app.adapter;

import items.ItemsConsumer;

public interface RewardsUpdateListener {
    void onUpdate(ItemsConsumer itemsConsumer);
}
