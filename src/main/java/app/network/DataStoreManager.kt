package app.network

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.LoyaltyConfig
import com.torlarel.app.model.LoyaltyUserCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.network.PreferenceKeys.LocalCounterKey
import app.network.PreferenceKeys.LocalUserPreferencesKey
import app.network.PreferenceKeys.PrimaryTextKey
import app.network.PreferenceKeys.SecondaryTextKey

// One preferences file for the whole process; the delegate keeps a single DataStore per file.
private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_datastore")

/**
 * The app's persistent store (Jetpack DataStore preferences). The app version config, the loyalty
 * config and the user's loyalty card are kept as JSON strings; alongside them a counter of rating
 * opportunities and the time of the last rating prompt. Provided as a singleton
 * (SingletonComponentImpl).
 */
class DataStoreManager(context: Context) {

    val dataStore: DataStore<Preferences> = context.applicationContext.appDataStore

    private val gson = Gson()

    // A file that can't be read counts as empty, so readers see their defaults; other failures
    // end the flow with their error.
    @Suppress("UNCHECKED_CAST")
    private val preferences: Flow<Preferences> = dataStore.data.catch { cause ->
        IoRetryCollector(0).createRetry(this as FlowCollector<Any?>, cause)
    }

    /** The last stored app version config, null until one is saved. */
    val appVersion: Flow<AppVersion?> = readJson(0)

    /** The last stored loyalty config, null until one is saved. */
    val loyaltyConfig: Flow<LoyaltyConfig?> = readJson(1)

    /** The last stored loyalty card of the signed-in user, null until one is saved. */
    val loyaltyUserCard: Flow<LoyaltyUserCard?> = readJson(2)

    /** How many times a rating opportunity has been counted (see incrementRatingCounter). */
    val ratingCounter: Flow<Long> = preferences.map { it[LocalCounterKey] ?: 0L }

    /** The rating counter as CounterUpdater reads it. */
    val progress: Flow<Long> get() = ratingCounter

    /** True while no rating prompt has been recorded yet (saveRatingPromptTime). */
    val canPromptForRating: Flow<Boolean> = preferences.map { it[PreferenceKeys.RatingPromptTimeKey] == null }

    suspend fun getAppVersion(): AppVersion? = appVersion.first()

    suspend fun getAppConfig(): AppVersion.AppConfig? = appVersion.first()?.appConfig

    suspend fun getLoyaltyConfig(): LoyaltyConfig? = loyaltyConfig.first()

    /** The signed-in user's loyalty card (null for a guest or before sign-in). */
    suspend fun getAuthUser(): LoyaltyUserCard? = loyaltyUserCard.first()

    suspend fun saveAppVersion(version: AppVersion?) = writeJson(LocalUserPreferencesKey, version)

    suspend fun saveLoyaltyConfig(config: LoyaltyConfig?) = writeJson(PrimaryTextKey, config)

    suspend fun saveLoyaltyUserCard(card: LoyaltyUserCard?) = writeJson(SecondaryTextKey, card)

    /** Parses the stored app version config (ResultFetcher runs it on the IO dispatcher). */
    fun readLocalUserPreferences(json: String?): AppVersion? = parse(json, AppVersion::class.java)

    /** Parses the stored loyalty config. */
    fun readPrimaryText(json: String?): LoyaltyConfig? = parse(json, LoyaltyConfig::class.java)

    /** Parses the stored loyalty card. */
    fun readSecondaryText(json: String?): LoyaltyUserCard? = parse(json, LoyaltyUserCard::class.java)

    /** Adds one to the rating counter. */
    suspend fun incrementRatingCounter() {
        dataStore.edit { CounterUpdater(this).update(it) }
    }

    /** Records when the user was last asked for a rating. */
    suspend fun saveRatingPromptTime(timeMillis: Long) {
        dataStore.edit { it[PreferenceKeys.RatingPromptTimeKey] = timeMillis }
    }

    // A null value removes the key, so readers see null again.
    private suspend fun writeJson(key: Preferences.Key<String>, value: Any?) {
        val json = if (value == null) null else gson.toJson(value)
        dataStore.edit { if (json == null) it.remove(key) else it[key] = json }
    }

    // Variant 0 is the app version config, 1 the loyalty config, 2 the loyalty card; ResultFetcher
    // reads the key and parses on the IO dispatcher.
    @Suppress("UNCHECKED_CAST")
    private fun <T> readJson(variant: Int): Flow<T?> =
        flow<Any?> { preferences.collect(ResultFetcher(this, this@DataStoreManager, variant)) }.map { it as T? }

    private fun <T> parse(json: String?, type: Class<T>): T? =
        if (json.isNullOrEmpty()) null else gson.fromJson(json, type)

    companion object {
        const val LOYALTY_TYPE = "loyalty_type"
        const val LOYALTY_CUSTOM_CODE = "loyalty_custom_code"
        const val LOYALTY_INTEGRATION = "loyalty_integration"
    }
}
