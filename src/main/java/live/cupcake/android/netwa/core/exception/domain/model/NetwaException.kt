/*
 * Plain value with a numeric code, title and message; not Throwable.
 */
package live.cupcake.android.netwa.core.exception.domain.model

data class NetwaException(val code: Int, val title: String, val message: String)
