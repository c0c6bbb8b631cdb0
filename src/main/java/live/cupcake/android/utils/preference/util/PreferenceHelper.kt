/*
 * Binds one SharedPreferences key so callers can check whether it is stored or remove it.
 */
package live.cupcake.android.utils.preference.util

import android.content.SharedPreferences

class PreferenceHelper(
    val preferences: SharedPreferences,
    val key: String
) {

    fun isSet(): Boolean {
        return preferences.contains(key)
    }

    fun delete() {
        // apply() updates memory immediately but writes to disk asynchronously.
        preferences.edit().remove(key).apply()
    }

}
