/*
 * Signs a query by chaining SHA-256 digests over its sorted entries, mixing in a 64-character hex
 * state seeded from the hashed secret. That state is XOR-scrambled between digests at positions
 * that carry across entries, so each result depends on every earlier entry.
 */
package live.cupcake.android.netwa.core.security.domain

import java.security.MessageDigest
import java.util.TreeMap
import live.cupcake.android.netwa.core.security.domain.boundary.SecurityDomain

class SecurityInteractor : SecurityDomain {
    override suspend fun sign(query: Map<String, String>): String {
        // Parameters are ordered by the hash code of their names
        val orderedQuery = TreeMap<String, String> { s1, s2 ->
            s1.hashCode().compareTo(s2.hashCode())
        }
        // Names with equal hash codes compare as the same key, so only one of them is kept and
        // signed.
        orderedQuery.putAll(query)
        val digester = MessageDigest.getInstance("SHA-256")
        val secret = "SIGNING_SECRET_PLACEHOLDER"
        // SHA-256 gives 32 bytes, so hash is always 64 hex characters; key holds their char codes
        // and stays fixed while hash changes.
        var hash = digester.digest(secret.toByteArray()).toHex()
        val key = hash.toCharArray().map { it.code }.toIntArray()
        var sign = ""
        var position = 1
        // Each entry appends name, value and state to the previous signature; an empty query skips
        // the loop and returns an empty string.
        orderedQuery.forEach { (k, v) ->
            sign += k + v + hash
            val preflight: String = digester.digest(sign.toByteArray()).toHex()
            hash = run {
                val chars = hash.toCharArray()
                // Each char becomes the XOR of itself and its right neighbour; all codes stay
                // below 128, so later UTF-8 encoding yields one byte per char.
                for (i in 0..chars.size - 2) {
                    chars[i] = (chars[i].code xor chars[i + 1].code).toChar()
                }
                chars[chars.size - 1] = 127.toChar()
                chars[position] = chars[position].code.xor(key[position]).toChar()
                // For the first entry, p*5+7 mod 64 from 1 gives positions 1, 12, 3, 22, 53, 16
                // here.
                position = (position * 5 + 7) % chars.size
                chars[position] = chars[position].code.xor(key[position]).toChar()
                position = (position * 5 + 7) % chars.size
                chars[position] = chars[position].code.xor(key[position]).toChar()
                position = (position * 5 + 7) % chars.size
                chars[position] = chars[position].code.xor(key[position]).toChar()
                position = (position * 5 + 7) % chars.size
                chars[position] = chars[position].code.xor(key[position]).toChar()
                position = (position * 5 + 7) % chars.size
                chars[position] = chars[position].code.xor(key[position]).toChar()
                chars.joinToString("")
            }
            val postflight: String = digester.digest((v + preflight + k + hash).toByteArray()).toHex()
            position = (position * 5 + 7) % hash.length
            hash = run {
                val chars = hash.toCharArray()
                // flipped twice, so this position is left unchanged
                chars[position] = chars[position].code.xor(key[position]).toChar()
                chars[position] = chars[position].code.xor(key[position]).toChar()
                position = (position * 5 + 7) % chars.size
                chars[position] = chars[position].code.xor(key[position]).toChar()
                position = (position * 5 + 7) % chars.size
                chars[position] = chars[position].code.xor(key[position]).toChar()
                position = (position * 5 + 7) % chars.size
                chars[position] = chars[position].code.xor(key[position]).toChar()
                position = (position * 5 + 7) % chars.size
                chars[position] = chars[position].code.xor(key[position]).toChar()
                position = (position * 5 + 7) % chars.size
                chars[position] = chars[position].code.xor(key[position]).toChar()
                position = (position * 5 + 7) % chars.size
                chars[position] = chars[position].code.xor(key[position]).toChar()
                chars.joinToString("")
            }
            sign = postflight
        }
        return sign
    }

    /**
     * Java's formatter prints a negative Byte as its unsigned value, so every byte gives exactly
     * two lowercase hex digits.
     */
    private fun ByteArray.toHex() =
        joinToString("") { v -> "%02x".format(v) }
}
