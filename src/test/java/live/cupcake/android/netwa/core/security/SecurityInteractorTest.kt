/*
 * Checks that SecurityInteractor.sign depends on the field set and not on its order. Identical or
 * reordered fields give the same hash, while a changed value or an extra field gives another one.
 */
package live.cupcake.android.netwa.core.security

import kotlinx.coroutines.runBlocking
import live.cupcake.android.netwa.core.security.domain.SecurityInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class SecurityInteractorTest {

    /**
     * linkedMapOf keeps insertion order, so the reordered call really passes a map that iterates
     * differently.
     */
    private fun sign(vararg fields: Pair<String, String>) = runBlocking { SecurityInteractor().sign(linkedMapOf(*fields)) }

    @Test
    fun theSameFieldsGiveTheSameHashInAnyOrderAndAnyChangeGivesAnother() {
        val hash = sign("userId" to "1001", "uhash" to "abc", "lang" to "en")
        assertEquals(hash, sign("userId" to "1001", "uhash" to "abc", "lang" to "en"))
        assertEquals(hash, sign("lang" to "en", "uhash" to "abc", "userId" to "1001"))
        assertNotEquals(hash, sign("userId" to "1002", "uhash" to "abc", "lang" to "en"))
        assertNotEquals(hash, sign("userId" to "1001", "uhash" to "abc", "lang" to "en", "jwt" to "token"))
    }
}
