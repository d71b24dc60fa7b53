package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TaskDebouncer;

import app.database.schema.DatabaseProvider;
import app.store.SettingsManager;
import core.prefs.InstabugPrefs;
import csv.CsvListCodec;
import sources.ConfigSource;

/**
 * The SDK core's shared client object; each constructor makes it for one of the roles it plays:
 * <ul>
 * <li>(Context): the logging controller kept in Logger2.callback; it holds the log-monitor thread,
 * the core state manager whose logging settings gate log entries, and the session log writer.</li>
 * <li>(NetworkManager, InstabugPrefs): the user-attributes client; requests go through its
 * debouncer, and the etag of the last answer is kept for the next conditional request.</li>
 * <li>(DatabaseProvider, ConfigSource, CsvListCodec): the experiments source of the APM holder.</li>
 * <li>getInstance(): the process-wide instance, told of the settings manager when the SDK is built,
 * refreshed when a session ends and when the SDK is resumed.</li>
 * </ul>
 */
public final class LottieColorCallback {
    /** The shared preferences file and key under which the last user-attributes etag is kept. */
    private static final String PREFS_NAME = "instabug";
    private static final String KEY_LAST_ETAG = "ib_user_attributes_etag";
    /** Attribute syncs closer together than this are dropped by the debouncer. */
    private static final long SYNC_INTERVAL_MILLIS = 3000L;

    private static LottieColorCallback instance;

    public Context context;
    /** The log-monitor thread (a monitoring.MonitorThread), or null while none runs. */
    public Object thread;
    /** The core state manager whose logging settings gate log entries, or null. */
    public Object stateManager;
    /** The session log writer that receives log entries, or null. */
    public Object logWriter;

    public NetworkManager networkManager;
    public InstabugPrefs prefs;
    /** Debounces the user-attributes requests (a TaskDebouncer). */
    public Object debouncer;

    public DatabaseProvider databaseProvider;
    public ConfigSource config;
    public CsvListCodec listCodec;

    /** The settings manager given when the SDK was built, or null before that. */
    public SettingsManager settingsManager;
    /** When the shared instance was last refreshed (ms since the epoch), 0 before the first refresh. */
    public volatile long lastRefreshTime;

    private LottieColorCallback() {
    }

    public LottieColorCallback(Context context) {
        this.context = context;
    }

    public LottieColorCallback(NetworkManager networkManager, InstabugPrefs prefs) {
        this.networkManager = networkManager;
        this.prefs = prefs;
        this.context = prefs != null ? prefs.context : null;
        this.debouncer = new TaskDebouncer(SYNC_INTERVAL_MILLIS);
    }

    public LottieColorCallback(DatabaseProvider databaseProvider, ConfigSource config, CsvListCodec listCodec) {
        this.databaseProvider = databaseProvider;
        this.config = config;
        this.listCodec = listCodec;
    }

    public static synchronized LottieColorCallback getInstance() {
        if (instance == null) {
            instance = new LottieColorCallback();
        }
        return instance;
    }

    /** Hands the settings manager to the shared instance once the SDK is built. */
    public static void initialize(SettingsManager settingsManager) {
        getInstance().settingsManager = settingsManager;
    }

    /** Marks the shared state fresh: called as a session ends, before the end event is sent. */
    public void refresh() {
        lastRefreshTime = System.currentTimeMillis();
    }

    /** A resumed SDK starts from fresh state. */
    public void onSdkResumed() {
        refresh();
    }

    private SharedPreferences preferences() {
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The etag of the last user-attributes answer, or null when none is stored. */
    public String getLastEtag() {
        SharedPreferences preferences = preferences();
        return preferences == null ? null : preferences.getString(KEY_LAST_ETAG, null);
    }

    /** Stores the etag of a user-attributes answer; null forgets it. */
    public void setLastEtag(String etag) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(KEY_LAST_ETAG, etag).apply();
        }
    }

    /** The logger of the experiments source, as the service locator hands it (its analytics config). */
    public logging.Logger logger;

    /** The experiments source of the APM holder, built by the service locator with its logger. */
    public LottieColorCallback(DatabaseProvider databaseProvider, logging.Logger logger, CsvListCodec listCodec) {
        this.databaseProvider = databaseProvider;
        this.logger = logger;
        this.listCodec = listCodec;
    }
}
