/*
 * Adds fixed headers and the current auth token to each outgoing OkHttp request and recovers from
 * auth and upgrade responses. A 401 or 403 triggers a synchronous re-login through ApiClient's
 * service: a refresh-token call when the login type is 4, otherwise an authentication status
 * check; a returned token is stored in AppGlobals.lastRoute and in preferences, and the request is
 * sent again with it. A 426 whose body asks for a restart clears preferences and relaunches
 * SplashActivity. The whole method runs under the instance lock, so calls through one instance
 * never overlap.
 */
package app.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.core3.DeviceInfo;
import app.ui.AppGlobals;
import app.ui.AppPreferences;

import com.torlarel.app.activity.SplashActivity;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.CheckAuthentication;
import com.torlarel.app.model.CheckAuthenticationData;
import com.torlarel.app.model.TokenData;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneId;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


public final class AuthTokenInterceptor implements Interceptor {

    public final Context context;
    public final int versionCode;

    /**
     * Defaults to 2 and is overwritten from the app config on each call when present; a value read
     * once is kept if the config later goes missing. 4 selects the refresh flow, 3 the V3 status
     * check, and anything else the plain check.
     */
    public long loginType = 2L;

    public AuthTokenInterceptor(int versionCode, Context context) {
        this.versionCode = versionCode;
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Because the lock also covers the network calls, a request waiting here reads lastRoute
        // only after any refresh in progress has stored the new token.
        synchronized (this) {
            Request.Builder request = chain.request().newBuilder();
            request.addHeader("Accept", "application/json");
            request.addHeader("X-Auth-Token", AppGlobals.lastRoute);
            request.addHeader("x-RT-appbundleid", "com.example.storeapp");
            String osVersion = Build.VERSION.RELEASE;
            Intrinsics.checkNotNullExpressionValue(osVersion, "RELEASE");
            request.addHeader("x-RT-clientosversion", osVersion);
            if (!(AppPreferences.getAppConfig() == null || AppPreferences.getAppConfig().appLoginType == null)) {
                Number versionObj = AppPreferences.getAppConfig().appLoginType.getVersion();
                Intrinsics.checkNotNullExpressionValue(versionObj, "getVersion(...)");
                this.loginType = versionObj.longValue();
            }
            // First attempt, carrying whatever token lastRoute held when the headers were built.
            Response response = chain.proceed(request.build());
            int code = response.code();
            if (code == 403 || code == 401) {
                // The rejected response is not returned, so it is closed before any further call
                // on the chain.
                response.close();
                long loginVersion = this.loginType;
                TokenData tokenObj = null;
                CheckAuthenticationData dataObj = null;
                if (loginVersion == 4L) {
                    ApiService rtService = ApiClient.getService();
                    String refreshToken = AppPreferences.prefs.getString("refresh_auth_token", null);
                    String deviceId = DeviceInfo.getDeviceId(this.context);
                    int appVersionCode = this.versionCode;
                    String model = Build.MODEL;
                    // An offset such as +05:30 is sent as +0530; UTC prints as Z, which has no
                    // colon and is sent unchanged.
                    String offset = OffsetDateTime.now(ZoneId.systemDefault()).getOffset().toString();
                    Intrinsics.checkNotNullExpressionValue(offset, "toString(...)");
                    // execute() blocks this thread, and the lock stays held until the refresh
                    // finishes.
                    retrofit2.Response<BaseResponse2<TokenData>> execute = rtService
                        .refreshToken(refreshToken, deviceId, appVersionCode, "1703644128", "40.00.00", model, osVersion,
                            StringsKt.replace(offset, ":", "", false)).execute();
                    // Unless the refresh call's check passes, the original request is re-run
                    // without a new token.
                    if (!execute.raw().isSuccessful()) {
                        return chain.proceed(chain.request());
                    }
                    BaseResponse2<TokenData> body = execute.body();
                    String token;
                    if (body != null && (tokenObj = body.getData()) != null) {
                        token = tokenObj.getToken();
                    } else {
                        token = null;
                    }
                    // When no token came back, the original request is re-run and nothing is stored.
                    if (token == null) {
                        return chain.proceed(chain.request());
                    }
                    // header() replaces every value set earlier with addHeader, so the retry
                    // carries one X-Auth-Token holding the new token instead of the stale and new
                    // ones side by side.
                    AppGlobals.lastRoute = String.valueOf(token);
                    BaseResponse2<TokenData> body2 = execute.body();
                    AppPreferences.saveTokenData(body2 != null ? body2.getData() : null);
                    request.header("Accept", "application/json");
                    Intrinsics.checkNotNull(token);
                    request.header("X-Auth-Token", token);
                    return chain.proceed(request.build());
                }
                ApiService rtService2 = ApiClient.getService();
                String stringDeviceId = DeviceInfo.getDeviceId(this.context);
                int appVersionCode2 = this.versionCode;
                String MODEL = Build.MODEL;
                String offset2 = OffsetDateTime.now(ZoneId.systemDefault()).getOffset().toString();
                Intrinsics.checkNotNullExpressionValue(offset2, "toString(...)");
                // Both status checks take the same arguments and, unlike the refresh, send no
                // refresh token.
                retrofit2.Response<CheckAuthentication> execute2 = (loginType == 3L ?
                    rtService2.checkAuthenticationStatusV3(
                        stringDeviceId, appVersionCode2, "1703644128",
                        "40.00.00", MODEL, osVersion,
                        StringsKt.replace(offset2, ":", "", false)) :
                    rtService2.checkAuthenticationStatus(
                        stringDeviceId, appVersionCode2, "1703644128",
                        "40.00.00", MODEL, osVersion,
                        StringsKt.replace(offset2, ":", "", false))
                ).execute();
                if (execute2.raw().isSuccessful()) {
                    CheckAuthentication body3 = execute2.body();
                    String authToken;
                    if (body3 != null && (dataObj = body3.getCheckAuthenticationData()) != null) {
                        authToken = dataObj.getAuthToken();
                    } else {
                        authToken = null;
                    }
                    // As above, a missing token re-runs the original request and nothing is stored.
                    if (authToken == null) {
                        return chain.proceed(chain.request());
                    }
                    AppGlobals.lastRoute = String.valueOf(authToken);
                    CheckAuthentication body4 = execute2.body();
                    // saveAuthData receives the same data object the token was read from.
                    AppPreferences.saveAuthData(body4 != null ? body4.getCheckAuthenticationData() : null);
                    request.header("Accept", "application/json");
                    Intrinsics.checkNotNull(authToken);
                    request.header("X-Auth-Token", authToken);
                    return chain.proceed(request.build());
                }
            } else if (response.code() != 426) {
                return response;
            } else {
                ResponseBody body5 = response.body();
                if (body5 == null) {
                    return response;
                }
                // peekBody copies the body without consuming it, so a response returned below can
                // still be read in full by the caller.
                String errorBody = response.peekBody(Long.MAX_VALUE).string();
                // Case-sensitive substring match; any other 426 body is returned as is.
                if (errorBody == null || !StringsKt.contains(
                    errorBody, "The app needs to restart", false)) {
                    return response;
                }
                response.close();
                // Clearing preferences drops the stored tokens; NEW_TASK lets a non-Activity
                // context start the screen, and the clear flags discard the existing back stack.
                // The original request still runs afterwards on the last line.
                AppPreferences.clearAll();
                Intent mainIntent = new Intent(this.context, SplashActivity.class);
                mainIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.context.startActivity(mainIntent);
            }
        }
        // Re-run the original request when re-authentication failed or a restart was triggered
        return chain.proceed(chain.request());
    }
}
