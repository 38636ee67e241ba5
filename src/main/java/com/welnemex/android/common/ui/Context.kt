package com.welnemex.android.common.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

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
