/*
 * Checks that isSet tracks set and delete for the Boolean, Long and String preference types. Each
 * type is tested on its own key in the default shared preferences of a plain Application.
 */
package live.cupcake.android.utils.preference

import android.app.Application
import androidx.preference.PreferenceManager
import live.cupcake.android.utils.preference.boundary.Preference
import live.cupcake.android.utils.preference.implementation.BooleanPreference
import live.cupcake.android.utils.preference.implementation.LongPreference
import live.cupcake.android.utils.preference.implementation.StringPreference
import live.cupcake.android.utils.preference.util.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceTest {

    /**
     * All helpers write to this one default preferences file, each under a different key.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * The key must start unset, read back the stored value after set, and be unset again after
     * delete.
     */
    private fun <T> setAndDelete(preference: Preference<T>, value: T) {
        assertFalse(preference.isSet())
        preference.set(value)
        assertTrue(preference.isSet())
        assertEquals(value, preference.get())
        preference.delete()
        assertFalse(preference.isSet())
    }

    @Test
    fun isSetFollowsSetAndDeleteOfEachType() {
        setAndDelete(BooleanPreference(PreferenceHelper(preferences, "boolean")), true)
        setAndDelete(LongPreference(PreferenceHelper(preferences, "long")), 5L)
        setAndDelete(StringPreference(PreferenceHelper(preferences, "string")), "text")
    }
}
