/*
 * Stores and reads session and configuration data in one static SharedPreferences, either as plain
 * values or as Gson JSON strings. The prefs field must be assigned before any method runs, because
 * every method dereferences it. Several save methods write the same logged, new_user, userid and
 * auth_token keys, so the most recent call decides them. Every write uses apply(), which updates
 * the in-memory values at once and writes to disk in the background.
 */
package app.ui;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.AuthenticationData;
import com.torlarel.app.model.CheckAuthenticationData;
import com.torlarel.app.model.LoyaltyConfig;
import com.torlarel.app.model.SettingsData;
import com.torlarel.app.model.SubscriptionData;
import com.torlarel.app.model.TokenData;
import com.torlarel.app.model.User;
import com.torlarel.app.model.UserData;

import java.util.Calendar;

public final class AppPreferences {
    /**
     * Shared by every method here; while it is null, any call throws NullPointerException.
     */
    public static SharedPreferences prefs;

    /**
     * Removes every key. Afterwards getNewUser returns true, getAuthData returns a fresh
     * CheckAuthenticationData and getUser returns the placeholder user.
     */
    public static void clearAll(){
        prefs.edit().clear().apply();
    }

    public static AppVersion.AppConfig getAppConfig(){
        // A missing key parses the empty default, for which Gson returns null, so callers get null
        // until a config is stored.
        String config = prefs.getString("APPCONFIG", "");
        Gson parser = new Gson();
        return parser.fromJson(config, AppVersion.AppConfig.class);
    }

    public static CheckAuthenticationData getAuthData(){
        String authDataString = prefs.getString("AUTH_DATA", "");

        // Unlike the other JSON getters, a missing or empty value yields a new empty object
        // instead of null.
        if(authDataString == null || authDataString.isEmpty())
            return  new CheckAuthenticationData();
        Gson parser = new Gson();
        return  parser.fromJson(authDataString, CheckAuthenticationData.class);
    }

    public static void saveTokenData(TokenData  tokenData){
        SharedPreferences.Editor editor = prefs.edit();
        // The two flags are always opposite here: a locked-out token gives logged false and
        // new_user true.
        editor.putBoolean("logged", !tokenData.isLockedOut());
        editor.putBoolean("new_user", tokenData.isLockedOut());
        editor.putString("auth_token", tokenData.getToken());
        editor.putString("refresh_auth_token", tokenData.getRefreshToken());
        editor.putString("user_display",tokenData.getUserDisplay());
        editor.putString("delete_account_route", tokenData.getQuitSignupActionRoute());
        editor.putBoolean("force_loyalty_login",tokenData.getForceFoyaltyLogin());
        editor.apply();
    }

    public static void saveAuthentication(AuthenticationData data){
        Calendar.getInstance();
        SharedPreferences.Editor editor = prefs.edit();
        // Marks a returning logged-in user and also stores auth_expiration as a long, which the
        // other save methods leave untouched.
        editor.putBoolean("logged", true);
        editor.putBoolean("new_user", false);
        editor.putString("userid", data.getUserId());
        editor.putString("auth_token", data.getToken());
        editor.putLong("auth_expiration", data.getExpiration());
        editor.apply();
    }

    public static Boolean getLoyaltyLogged(){
        return prefs.getBoolean("loyalty_logged", false);
    }

    public static void setLoyaltyLogged(boolean logged){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("loyalty_logged", logged);
        editor.apply();
    }


    public static void saveAuthData(CheckAuthenticationData data){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("logged", true);
        editor.putBoolean("new_user", false);
        editor.putString("userid", data.getUserId());
        editor.putString("auth_token", data.getAuthToken());
        editor.apply();
    }

    public static void persistAuthData(CheckAuthenticationData data){
        // Writes the whole object under AUTH_DATA, the key getAuthData reads; the separate logged,
        // userid and token keys are not changed.
        String authString = new Gson().toJson(data);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("AUTH_DATA", authString);
        editor.apply();
    }

    public static AppVersion getAppVersion(){
        // Returns null when appversiondata is missing, as getAppConfig does.
        String appVersion = prefs.getString("appversiondata", "");
        return new Gson().fromJson(appVersion, AppVersion.class);
    }

    public static Boolean getNewUser(){
        // Defaults to true, so a device with no saved session counts as a new user.
        return prefs.getBoolean("new_user", true);
    }

    public static void setEmptyFavorites(boolean isEmpty){
        prefs.edit().putBoolean("EMPTY_FAV", isEmpty).apply();
    }

    public static void saveNewUserAuthData(CheckAuthenticationData data){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("logged", true);
        editor.putBoolean("new_user", true);
        // Same keys as saveAuthData but with new_user true; String.valueOf stores a null id as the
        // text "null" instead of removing the key.
        editor.putString("userid", String.valueOf(data.getUserId()));
        editor.putString("auth_token", data.getAuthToken());
        editor.apply();
    }



    public static LoyaltyConfig getLoyaltyConfig(){
        String loyaltyConfig = prefs.getString("json_loyalty_config_id", "");

        // Returns null when no loyalty config is stored.
        return new Gson().fromJson(loyaltyConfig, LoyaltyConfig.class);
    }

    public static User getUser(){
        // Uses null as the default so that a missing entry builds the placeholder below instead of
        // reaching Gson.
        String json_user_id = prefs.getString("json_user_id", null);
        if(json_user_id == null) {
            // Placeholder with id 0, empty strings, zero counters and all three settings flags
            // true, so callers never receive null for an absent user.
            UserData userdata = new UserData(0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    false,
                    0,
                    0,
                    0,
                    0,
                    0,
                    new SettingsData(true, true, true));

            User user = new User(userdata);
            return user;
        }
        return new Gson().fromJson(json_user_id, User.class);
    }

    public static void saveUser(User user){
        // Written under json_user_id, the key getUser reads back.
        String jsonString = new Gson().toJson(user);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("json_user_id", jsonString);
        editor.apply();
    }

    public static void saveSubscription(SubscriptionData subscription){
        // Serialises the subscription to JSON under json_carwash_id.
        String jsonString = new Gson().toJson(subscription);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("json_carwash_id", jsonString);
        editor.apply();
    }

}
