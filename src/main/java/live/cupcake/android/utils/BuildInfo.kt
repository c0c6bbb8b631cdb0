/*
 * Read-only values describing the running app build and the device it runs on.
 */
package live.cupcake.android.utils

interface BuildInfo {
    val sdkVersion: Int
    val versionCode: Int
    val versionName: String
    val buildType: String
    val applicationId: String
    val flavor: String
    val isDebug: Boolean
    val model: String
    val manufacturer: String
}
