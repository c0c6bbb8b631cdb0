/*
 * Wraps random UUID creation in a class, returning its 36-character text form.
 */
package live.cupcake.android.utils

import java.util.UUID

class RandomUUIDStringGenerator {

    fun getRandomUUIDString() =
        UUID.randomUUID().toString()
}
