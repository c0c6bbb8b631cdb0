/*
 * Contract for producing a readable text summary of app and user details.
 */
package live.cupcake.android.netwa.core.appinfo.domain.boundary

interface AppInfoDomain {

    suspend fun getAppInfo(): String
}
