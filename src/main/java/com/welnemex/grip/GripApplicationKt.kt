/*
 * Builds the user agent and base URL from the application and stores both on ApiServiceVariables;
 * GripApplication.onCreate calls this after injection.
 */
@file:JvmName("GripApplicationKt")

package com.welnemex.grip

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import com.welnemex.android.network.ApiServiceVariables

internal fun ApiServiceVariables.initialize(
    application: GripApplication
) {
    // If the package lookup fails this stays empty, so the user agent becomes the app name
    // followed by "(Android …)".
    var packageDetails = ""

    try {
        val info: PackageInfo =
            application.packageManager.getPackageInfo(application.packageName, 0)
        packageDetails = "${info.packageName} v${info.versionName} c${info.versionCode} "
    } catch (ignored: Resources.NotFoundException) {
    } catch (ignored: PackageManager.NameNotFoundException) {
    }

    val userAgent =
        application.applicationName + " " + packageDetails + "(Android " + Build.FINGERPRINT + ")"

    this.welnemexUrl = application.url
    this.userAgent = userAgent
}
