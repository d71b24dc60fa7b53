package app.network

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.LoyaltyConfig
import com.torlarel.app.model.LoyaltyUserCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.io.IOException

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
    private val preferences: Flow<Preferences> = dataStore.data.catch { cause ->
        if (cause is IOException) emit(emptyPreferences()) else throw cause
    }

    /** The last stored app version config, null until one is saved. */
    val appVersion: Flow<AppVersion?> = readJson(AppVersionKey, AppVersion::class.java)

    /** The last stored loyalty config, null until one is saved. */
    val loyaltyConfig: Flow<LoyaltyConfig?> = readJson(LoyaltyConfigKey, LoyaltyConfig::class.java)

    /** The last stored loyalty card of the signed-in user, null until one is saved. */
    val loyaltyUserCard: Flow<LoyaltyUserCard?> = readJson(LoyaltyUserCardKey, LoyaltyUserCard::class.java)

    /** How many times a rating opportunity has been counted (see incrementRatingCounter). */
    val ratingCounter: Flow<Long> = preferences.map { it[RatingCounterKey] ?: 0L }

    /** True while no rating prompt has been recorded yet (saveRatingPromptTime). */
    val canPromptForRating: Flow<Boolean> = preferences.map { it[RatingPromptTimeKey] == null }

    suspend fun getAppVersion(): AppVersion? = appVersion.first()

    suspend fun getAppConfig(): AppVersion.AppConfig? = appVersion.first()?.appConfig

    suspend fun getLoyaltyConfig(): LoyaltyConfig? = loyaltyConfig.first()

    suspend fun saveAppVersion(version: AppVersion?) = writeJson(AppVersionKey, version)

    suspend fun saveLoyaltyConfig(config: LoyaltyConfig?) = writeJson(LoyaltyConfigKey, config)

    suspend fun saveLoyaltyUserCard(card: LoyaltyUserCard?) = writeJson(LoyaltyUserCardKey, card)

    /** Adds one to the rating counter. */
    suspend fun incrementRatingCounter() {
        dataStore.edit { it[RatingCounterKey] = (it[RatingCounterKey] ?: 0L) + 1L }
    }

    /** Records when the user was last asked for a rating. */
    suspend fun saveRatingPromptTime(timeMillis: Long) {
        dataStore.edit { it[RatingPromptTimeKey] = timeMillis }
    }

    // A null value removes the key, so readers see null again.
    private suspend fun writeJson(key: Preferences.Key<String>, value: Any?) {
        val json = if (value == null) null else gson.toJson(value)
        dataStore.edit { if (json == null) it.remove(key) else it[key] = json }
    }

    // Parsing runs on the IO dispatcher.
    private fun <T> readJson(key: Preferences.Key<String>, type: Class<T>): Flow<T?> =
        preferences.map { prefs ->
            val json = prefs[key]
            if (json.isNullOrEmpty()) null else withContext(Dispatchers.IO) { gson.fromJson(json, type) }
        }

    companion object {
        const val LOYALTY_TYPE = "loyalty_type"
        const val LOYALTY_CUSTOM_CODE = "loyalty_custom_code"
        const val LOYALTY_INTEGRATION = "loyalty_integration"

        private val AppVersionKey = stringPreferencesKey("app_version")
        private val LoyaltyConfigKey = stringPreferencesKey("loyalty_config")
        private val LoyaltyUserCardKey = stringPreferencesKey("loyalty_user_card")
        private val RatingCounterKey = longPreferencesKey("rating_counter")
        private val RatingPromptTimeKey = longPreferencesKey("rating_prompt_time")
    }
}
