package com.welnemex.android.common.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.util.Locale

/**
 * Open the application settings
 */
fun Context.goToAppSettings() {
    val settingsIntent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null)
    )
    // NEW_TASK allows this to start from a non-Activity context, such as the application context.
    settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(settingsIntent)
}

/**
 * The locale the app's resources are shown in: the first of the configuration's locales.
 */
val Context.locale: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        resources.configuration.locales[0]
    } else {
        @Suppress("DEPRECATION")
        resources.configuration.locale
    }
