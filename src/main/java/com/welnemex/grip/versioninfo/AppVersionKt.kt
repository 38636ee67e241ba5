/*
 * Builds an AppVersion for the calling context's own package from the package manager's package
 * info.
 */
@file:JvmName("AppVersionKt")

package com.welnemex.grip.versioninfo

import android.content.Context
import android.content.pm.PackageManager

fun Context.appVersion() : AppVersion = try {
    val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
    AppVersion(packageInfo.versionName, packageInfo.versionCode)
} catch (e: PackageManager.NameNotFoundException) {
    // Fallback used when the package lookup fails.
    AppVersion("0.0", 0)
}
