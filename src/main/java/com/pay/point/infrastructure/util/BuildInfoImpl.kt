/*
 * Supplies build and device details through BuildInfo: app identity, version and build variant are
 * fixed constants, while the device fields come from the platform.
 */
package com.pay.point.infrastructure.util

import android.os.Build

import live.cupcake.android.utils.BuildInfo

class BuildInfoImpl : BuildInfo {

    override val applicationId: String = "com.pay.point"
    override val versionCode: Int = 33
    override val versionName: String = "1.2.0"
    override val flavor: String = "googlePlay"
    override val isDebug: Boolean = false
    override val buildType: String = "release"
    /**
     * Read once, when the instance is constructed.
     */
    override val manufacturer: String = Build.MANUFACTURER
    override val model: String = Build.MODEL
    override val sdkVersion: Int = Build.VERSION.SDK_INT
}
