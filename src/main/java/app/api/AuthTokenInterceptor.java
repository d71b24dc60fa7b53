package app.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.core3.DeviceInfo;
import app.data2.SurveyActions;
import app.ui.AppGlobals;
import app.ui.AppPreferences;

import com.torlarel.app.activity.SplashActivity;
import com.torlarel.app.model.BaseResponse2;
import com.torlarel.app.model.CheckAuthentication;
import com.torlarel.app.model.CheckAuthenticationData;
import com.torlarel.app.model.TokenData;

import iw.b0_2;
import iw.k0_2;
import iw.p0_2;
import iw.s0_2;

import j$.time.OffsetDateTime;
import j$.time.ZoneId;

import nw.f_2;

import app.reactive.b_2;

import app.regex.l_2;

import yw.w0_2;

/**
 * Adds client and auth headers to every request. On 401 or 403 it gets a new token and retries
 * once. On 426 with a restart message it clears preferences and starts the splash screen.
 */
public final class AuthTokenInterceptor implements b0_2 {

    public final Context context;
    public final int versionCode;

    /**
     * Starts at 2 and is overwritten from app config on each request when the config provides a
     * login type.
     */
    public long loginType = 2L;

    public AuthTokenInterceptor(int versionCode, Context context) {
        this.versionCode = versionCode;
        this.context = context;
    }

    @Override
    public final p0_2 a(f_2 chain) {
        // The whole exchange runs under this instance's lock, so token refreshes happen one at a
        // time and loginType stays consistent.
        synchronized (this) {
            k0_2 request = chain.f.o();
            request.a("Accept", "application/json");
            // This value comes from AppGlobals.lastRoute, which both refresh paths overwrite.
            request.a("X-Auth-Token", AppGlobals.lastRoute);
            request.a("x-RT-appbundleid", "com.example.storeapp");
            String osVersion = Build.VERSION.RELEASE;
            b_2.h("RELEASE", osVersion);
            request.a("x-RT-clientosversion", osVersion);
            // If the config or its login type is missing, the previous loginType is kept.
            if (!(AppPreferences.getAppConfig() == null || AppPreferences.getAppConfig().appLoginType == null)) {
                Number versionObj = AppPreferences.getAppConfig().appLoginType.getVersion();
                b_2.h("getVersion(...)", versionObj);
                this.loginType = versionObj.longValue();
            }
            p0_2 response = chain.b(request.b());
            int code = response.e;
            if (code == 403 || code == 401) {
                // The first response is closed before any further call on the chain.
                response.close();
                long loginVersion = this.loginType;
                TokenData tokenObj = null;
                CheckAuthenticationData dataObj = null;
                // Login type 4 refreshes with the stored refresh token. Every other type falls
                // through to the authentication status check.
                if (loginVersion == 4L) {
                    ApiService rtService = SurveyActions.getRtService();
                    String refreshToken = AppPreferences.preferences.getString("refresh_auth_token", null);
                    String deviceId = DeviceInfo.getDeviceId(this.context);
                    int appVersionCode = this.versionCode;
                    String model = Build.MODEL;
                    // The system zone's offset text, such as +05:30, or Z at UTC.
                    String offset = OffsetDateTime.now(ZoneId.systemDefault()).getOffset().toString();
                    b_2.h("toString(...)", offset);
                    w0_2<BaseResponse2<TokenData>> execute = rtService
                        .refreshToken(refreshToken, deviceId, appVersionCode, "1703644128", "40.00.00", model, osVersion,
                            l_2.F(offset, ":", "")).f();
                    // Unless the refresh call's check passes, the 401/403 response is returned
                    // without a retry.
                    if (!execute.a.l()) {
                        return response;
                    }
                    BaseResponse2<TokenData> body = execute.b;
                    String token;
                    if (body != null && (tokenObj = body.getData()) != null) {
                        token = tokenObj.getToken();
                    } else {
                        token = null;
                    }
                    // String.valueOf stores the text "null" when no token came back.
                    AppGlobals.lastRoute = String.valueOf(token);
                    BaseResponse2<TokenData> body2 = execute.b;
                    AppPreferences.saveTokenData(body2 != null ? body2.getData() : null);
                    request.d("Accept", "application/json");
                    b_2.f(token);
                    request.d("X-Auth-Token", token);
                    // Only one retry is made, and its result is returned as is, even another 401
                    // or 403.
                    return chain.b(request.b());
                }
                ApiService rtService2 = SurveyActions.getRtService();
                String stringDeviceId = DeviceInfo.getDeviceId(this.context);
                int appVersionCode2 = this.versionCode;
                String MODEL = Build.MODEL;
                String offset2 = OffsetDateTime.now(ZoneId.systemDefault()).getOffset().toString();
                b_2.h("toString(...)", offset2);
                // Login type 3 uses the V3 status endpoint, and every other non-4 type uses the
                // original one.
                w0_2<CheckAuthentication> execute2 = (loginType == 3L ?
                    rtService2.checkAuthenticationStatusV3(
                        stringDeviceId, appVersionCode2, "1703644128",
                        "40.00.00", MODEL, osVersion,
                        l_2.F(offset2, ":", "")) :
                    rtService2.checkAuthenticationStatus(
                        stringDeviceId, appVersionCode2, "1703644128",
                        "40.00.00", MODEL, osVersion,
                        l_2.F(offset2, ":", ""))
                ).f();
                if (execute2.a.l()) {
                    CheckAuthentication body3 = execute2.b;
                    String authToken;
                    if (body3 != null && (dataObj = body3.getCheckAuthenticationData()) != null) {
                        authToken = dataObj.getAuthToken();
                    } else {
                        authToken = null;
                    }
                    // As above, a missing token is stored as the text "null".
                    AppGlobals.lastRoute = String.valueOf(authToken);
                    CheckAuthentication body4 = execute2.b;
                    AppPreferences.saveAuthData(body4 != null ? body4.getCheckAuthenticationData() : null);
                    request.d("Accept", "application/json");
                    b_2.f(authToken);
                    request.d("X-Auth-Token", authToken);
                    return chain.b(request.b());
                }
            } else if (response.e != 426) {
                return response;
            } else {
                s0_2 body5 = response.D;
                // A 426 with no body, or without the restart text, is returned unchanged.
                if (body5 == null) {
                    return response;
                }
                String errorBody = body5.n();
                if (errorBody == null || !l_2.i(
                    errorBody, "The app needs to restart", false)) {
                    return response;
                }
                // Stored preferences, tokens included, are cleared before the splash screen
                // starts.
                AppPreferences.clearAll();
                Intent mainIntent = new Intent(this.context, SplashActivity.class);
                // NEW_TASK is required when starting an activity from a non-activity context, and
                // CLEAR_TASK drops the existing back stack.
                mainIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.context.startActivity(mainIntent);
            }
        }
        // Re-run the original request when re-authentication failed or a restart was triggered
        return chain.b(chain.f);
    }
}
