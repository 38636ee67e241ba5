/*
 * Reads this app's version name and code from PackageManager, returning a fixed zero version when
 * the package lookup fails.
 */
package com.welnemex.android.settings.presentation.versioninfo

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

fun Context.appVersion(): AppVersion {
    try {
        val packageManager = packageManager
        // Looks up the app's own package; the metadata flag adds data that AppVersion never reads.
        val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        return AppVersion(
            packageInfo.versionName,
            packageInfo.versionCode
        )
    } catch (e: PackageManager.NameNotFoundException) {
        // fall back to a placeholder version
        return AppVersion("0.0", 0)
    }
}
