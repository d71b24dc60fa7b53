package app.keystore

import android.content.Context
import android.content.SharedPreferences
import app.instabug.core2.ServiceLocator

/**
 * The SDK's "instabug" preferences, where the RSA-wrapped AES key ("ib_encryption_key") is kept
 * below API 23. Null while no context is available.
 */
object PreferencesHolder {
    @JvmStatic
    val preferences: SharedPreferences?
        get() = ServiceLocator.appContext?.getSharedPreferences("instabug", Context.MODE_PRIVATE)

    @JvmStatic
    val editor: SharedPreferences.Editor?
        get() = preferences?.edit()
}
