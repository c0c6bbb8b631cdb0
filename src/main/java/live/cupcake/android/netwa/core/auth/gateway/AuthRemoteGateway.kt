/*
 * Implements AuthGateway on top of the Retrofit AuthApi. auth sends the given params and converts
 * the reply into a Session that carries the caller's identifierForVendor. getAuthParams assembles
 * the device and build fields that serve as such params. The push-token and package-name calls
 * pass their maps through unchanged and discard the returned BaseResponse.
 */
package live.cupcake.android.netwa.core.auth.gateway

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import live.cupcake.android.netwa.core.R
import live.cupcake.android.netwa.core.auth.domain.boundary.AuthGateway
import live.cupcake.android.netwa.core.auth.gateway.boundary.AuthApi
import live.cupcake.android.netwa.core.session.domain.model.Session
import live.cupcake.android.utils.BuildInfo
import live.cupcake.android.utils.RandomUUIDStringGenerator

class AuthRemoteGateway(
    private val converter: AuthConverter,
    private val api: AuthApi,
    private val context: Context,
    private val buildInfo: BuildInfo,
    private val randomUUIDStringGenerator: RandomUUIDStringGenerator,
) : AuthGateway {

    override suspend fun auth(
        params: Map<String, String>,
        identifierForVendor: String
    ): Session {
        return converter.convert(api.auth(params), identifierForVendor)
    }

    override suspend fun getAuthParams(): MutableMap<String, String> {
        // firstCountry uses the JVM default locale, while firstLang reads the system
        // configuration, so the two come from different sources and need not match.
        val locale = Locale.getDefault()
        return mutableMapOf<String, String>().apply {
            this["version"] = buildInfo.versionName
            // Taken from randomUUIDStringGenerator on every call to getAuthParams.
            this["fingerprint"] = randomUUIDStringGenerator.getRandomUUIDString()
            this["buildType"] = buildInfo.flavor
            // lang is the app's locale string resource, separate from the system-derived firstLang
            // below.
            this["lang"] = context.resources.getString(R.string.locale)
            this["name"] = getDeviceName()
            this["systemVersion"] = Build.VERSION.RELEASE
            this["packageName"] = buildInfo.applicationId
            this["systemName"] = "android"
            this["firstCountry"] = locale.country
            this["firstLang"] = getDefaultLanguage()
        }
    }

    override suspend fun registerPushToken(params: Map<String, String>) {
        api.registerPushToken(params)
    }

    override suspend fun updatePackageName(params: Map<String, String>) {
        api.updatePackageName(params)
    }

    // Uses the Bluetooth adapter name; falls back to manufacturer and model if reading it fails
    @SuppressLint("MissingPermission")
    private fun getDeviceName(): String {
        val myDevice = BluetoothAdapter.getDefaultAdapter()
        // getDefaultAdapter returns null on devices without Bluetooth, which yields UNKNOWN.
        return if (myDevice == null) {
            "UNKNOWN"
        } else {
            // A null name also gives UNKNOWN, while any Throwable, such as a SecurityException
            // when Bluetooth permission is missing, falls through to the catch.
            try {
                return myDevice.name ?: "UNKNOWN"
            } catch (e: Throwable) {
                return Build.MANUFACTURER + " " + Build.MODEL
            }
        }
    }

    private fun getDefaultLanguage(): String {
        val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
        // Joins the first system locale as language-country, e.g. en-US; an empty country gives
        // "en-".
        return String.format("%s-%s", locale.language, locale.country)
    }

}
