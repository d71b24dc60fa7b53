package app.storemap

import app.core3.ConfigFetcher

class DataStoreCollector(val fragment: StoreMapFragment) {

    // Reads the current value of the data store manager's flow.
    suspend fun collect(): Any? {
        // This is a suspending call, so callers must run inside a coroutine.
        return ConfigFetcher.fetch(fragment.dataStoreManager.dataStore.data)
    }
}
