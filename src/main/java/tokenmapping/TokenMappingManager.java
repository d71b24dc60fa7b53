/*
 * Fetches a mapped app token from the server and stores it in TokenMappingConfigs.
 * requestMappedToken sends GET /mapped_token, and the reply goes to a TokenMappingCallback that
 * holds this manager, whose onSuccess calls setMappedToken. The config must really be a
 * TokenMappingConfigs, because setMappedToken casts to that type.
 */
package tokenmapping;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;

import kotlin.jvm.internal.Intrinsics;

import network.RequestBuilder;

import app.delegates.PreferenceDelegate;

import app.session2.SessionStorageMigrator;

import reflect.ConfigProperty;

import app.settings2.AppContextHolder;
import settings.AppLocaleManager;

import state.SettingsState;

import transport.RequestExecutor;

import app.core.Dispatcher;

public final class TokenMappingManager extends AppLocaleManager {
    public final TokenMappingCallback callback;
    public final TokenMappingSettings config;

    public TokenMappingManager(TokenMappingConfigs tokenMappingConfigs) {
        super();
        // A null argument fails here, before the callback is created with a reference to this
        // manager.
        Intrinsics.checkNotNullParameter(tokenMappingConfigs, "tokenMappingConfigs");
        this.config = tokenMappingConfigs;
        this.callback = new TokenMappingCallback(this);
    }

    @Override
    public final void requestMappedToken() {
        // A fresh NetworkManager is built for each request, and the request is sent on the CORE
        // channel.
        RequestExecutor executor = new NetworkManager();
        RequestBuilder builder = new RequestBuilder();
        builder.url = "/mapped_token";
        builder.httpMethod = "GET";
        builder.tokenProvider = new SessionStorageMigrator(9);
        executor.doRequest("CORE", 1, builder.build(), this.callback);
    }

    /**
     * A non-empty token that differs from the stored one is saved only while mapping is enabled.
     * After saving, a TRUE event is posted through ResultCode.UNKNOWN, settings are marked
     * changed, and the dispatcher runs if an app context exists. Every other case falls through to
     * the clearing step. For example, if mapping is enabled and "a" is already stored, passing "a"
     * changes nothing.
     */
    public final void setMappedToken(String token) {
        TokenMappingSettings settings = this.config;

        if (token != null && token.length() != 0) {
            TokenMappingConfigs configs = (TokenMappingConfigs) settings;
            configs.getClass();
            ConfigProperty[] properties = TokenMappingConfigs.delegates;
            ConfigProperty property = properties[1];
            PreferenceDelegate mappedTokenPref = TokenMappingConfigs.mappedTokenPref;

            if (!Intrinsics.areEqual((String) mappedTokenPref.getValue(configs, property), token)
                    && configs.isTokenMappingEnabled2()) {
                configs.getClass();
                mappedTokenPref.setValue(properties[1], token);
                ResultCode.UNKNOWN.post(Boolean.TRUE);
                SettingsState.getInstance().setChanged(true);

                Context context = AppContextHolder.getContext();
                // Without an application context the new token stays saved and only the dispatcher
                // step is skipped.
                if (context == null) {
                    return;
                }

                Dispatcher
                        .createForContext(context)
                        .clearTablesOrSyncAttributes();
                return;
            }
        }

        // Clears the stored token while token mapping is disabled
        TokenMappingConfigs configs = (TokenMappingConfigs) settings;
        // A null or unchanged token arriving while mapping is enabled leaves the stored value as
        // it is.
        if (!configs.isTokenMappingEnabled2()) {
            configs.getClass();
            ConfigProperty property = TokenMappingConfigs.delegates[1];
            TokenMappingConfigs.mappedTokenPref.setValue(property, "");
        }
    }
}
