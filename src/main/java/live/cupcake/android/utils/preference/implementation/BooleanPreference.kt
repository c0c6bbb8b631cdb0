package live.cupcake.android.utils.preference.implementation

import android.annotation.SuppressLint
import live.cupcake.android.utils.preference.boundary.Preference
import live.cupcake.android.utils.preference.util.PreferenceHelper

class BooleanPreference(
    private val helper: PreferenceHelper,
    private val defaultValue: Boolean = false
) : Preference<Boolean> {

    /**
     * Read on each call, so isSet() follows set() and delete().
     */
    private val wasSet: Boolean get() = helper.isSet()

    override fun isSet(): Boolean = wasSet

    /**
     * Checks the key live, like isSet(), and returns the default when it is absent.
     */
    override fun get(): Boolean =
        if (helper.isSet().not()) {
            defaultValue
        } else {
            helper.preferences.getBoolean(helper.key, defaultValue)
        }

    /**
     * commit() writes synchronously; the lint that prefers apply() is suppressed.
     */
    @SuppressLint("ApplySharedPref")
    override fun set(value: Boolean) {
        helper.preferences.edit().putBoolean(helper.key, value).commit()
    }

    override fun delete() {
        helper.delete()
    }

}
