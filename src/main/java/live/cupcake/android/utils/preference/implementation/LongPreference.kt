package live.cupcake.android.utils.preference.implementation

import android.annotation.SuppressLint
import live.cupcake.android.utils.preference.boundary.Preference
import live.cupcake.android.utils.preference.util.PreferenceHelper

class LongPreference(
    private val helper: PreferenceHelper,
    private val defaultValue: Long = 0
) : Preference<Long> {

    /**
     * Read on each call, so isSet() follows set() and delete().
     */
    private val wasSet: Boolean get() = helper.isSet()

    override fun isSet(): Boolean = wasSet

    /**
     * Checks the key live, like isSet(), and returns the default when it is absent.
     */
    override fun get(): Long =
        if (helper.isSet().not()) {
            defaultValue
        } else {
            helper.preferences.getLong(helper.key, defaultValue)
        }

    /**
     * commit() writes synchronously; the lint that prefers apply() is suppressed.
     */
    @SuppressLint("ApplySharedPref")
    override fun set(value: Long) {
        helper.preferences.edit().putLong(helper.key, value).commit()
    }

    override fun delete() {
        helper.delete()
    }

}
