/*
 * Keeps a string under the helper's key and checks for the key on every call, so get() returns the
 * default whenever the key is absent.
 */
package live.cupcake.android.utils.preference.implementation

import android.annotation.SuppressLint
import live.cupcake.android.utils.preference.boundary.Preference
import live.cupcake.android.utils.preference.util.PreferenceHelper

class StringPreference(
    private val helper: PreferenceHelper,
    private val defaultValue: String = ""
) : Preference<String> {

    /**
     * Read on each call, so isSet() follows set() and delete().
     */
    private val wasSet: Boolean get() = helper.isSet()

    override fun isSet(): Boolean = wasSet

    override fun get(): String =
        if (helper.isSet().not()) {
            defaultValue
        } else {
            // The elvis covers the nullable return type of getString.
            helper.preferences.getString(helper.key, defaultValue) ?: defaultValue
        }

    @SuppressLint("ApplySharedPref")
    override fun set(value: String) {
        // commit() writes synchronously, so the value is stored before set() returns.
        helper.preferences.edit().putString(helper.key, value).commit()
    }

    override fun delete() {
        helper.delete()
    }

}
