package settings;

import com.torlarel.app.model.StoreData;

/**
 * Opens the detail sheet of a store on behalf of a screen that lists stores.
 */
public interface ToggleListener {
    void showStoreDetails(StoreData store);
}
