/*
 * Maps list item type ordinals to switch keys: LOADING to 1, EMPTY to 2, and every other type
 * stays 0. Each entry is set in its own try, so a missing enum constant leaves only that key at 0.
 */
package app.adapter;

import com.torlarel.app.model.BaseData;

public abstract class ListItemTypeMap {
    public static final int[] $SwitchMap$com$torlarel$app$model$BaseData$ListItemType = new int[BaseData.ListItemType.values().length];

    static {
        try {
            $SwitchMap$com$torlarel$app$model$BaseData$ListItemType[BaseData.ListItemType.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$torlarel$app$model$BaseData$ListItemType[BaseData.ListItemType.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
