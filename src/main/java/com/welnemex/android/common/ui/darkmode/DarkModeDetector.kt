package com.welnemex.android.common.ui.darkmode

import android.content.Context
import android.content.res.Configuration
import com.welnemex.android.common.ui.theme.AppThemeManager

/**
 * The app setting can only turn dark mode on. With it off, a night-mode device configuration still
 * makes this true.
 */
class DarkModeDetector(
    private val context: Context,
    private val appThemeManager: AppThemeManager,
    private val darkModeSettingManager: DarkModeSettingManager
) {

    /**
     * True if app supports dark mode and user has enabled it either locally or per device settings.
     */
    fun isDarkModeEnabled(): Boolean =
        if (appThemeManager.theme.hasDarkTheme) {
            //dark mode is on when the device theme is in night mode OR the user turned it on in the app
            (context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) ||
                    darkModeSettingManager.isDarkModeEnabled()
        } else {
            //no dark theme at all in this app theme
            false
        }
}
