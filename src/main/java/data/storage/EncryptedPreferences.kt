package data.storage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Reads the app's stored settings outside injection (applySavedLocale). Uses the default shared
 * preferences, which AppModule's SharedPreferences must be for both to see the same values.
 */
class EncryptedPreferences(context: Context) {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue
}
