package com.torlarel.app.model;

/**
 * Base of the rows of a list: a row is an item of data, or the loading or empty placeholder that
 * the list shows while it pages or when it has nothing.
 */
public class BaseData {

    public enum ListItemType {
        ITEM,
        LOADING,
        EMPTY
    }

    private transient ListItemType itemType;

    public BaseData() {
        this(ListItemType.ITEM);
    }

    public BaseData(ListItemType itemType) {
        this.itemType = itemType;
    }

    public ListItemType getItemType() {
        // Gson builds instances without running the constructor, which leaves the type unset.
        return itemType == null ? ListItemType.ITEM : itemType;
    }
}
