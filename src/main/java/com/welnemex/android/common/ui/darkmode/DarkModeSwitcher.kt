/*
 * Sets the app-wide AppCompat night mode from a dark-mode flag. Below API 29 the flag forces night
 * mode on or off; from API 29 on the flag is ignored and the app follows the system.
 */
package com.welnemex.android.common.ui.darkmode

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode

object DarkModeSwitcher {

    private const val DARK_MODE_VERSION_THRESHOLD = Build.VERSION_CODES.Q //29 is the minimum API where all darkmode is supported out of the box

    fun refreshDarkMode(enabled: Boolean) {
        setDefaultNightMode(
            if (darkModeNeedsToggle()) {
                if (enabled) {
                    MODE_NIGHT_YES
                } else {
                    MODE_NIGHT_NO
                }
            } else {
                // Example: on API 29 with enabled = true and a light system theme, the app stays
                // light.
                MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    fun darkModeNeedsToggle(): Boolean = SDK_INT < DARK_MODE_VERSION_THRESHOLD
}
