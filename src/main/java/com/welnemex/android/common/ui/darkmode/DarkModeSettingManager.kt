/*
 * Contract for reading, observing, setting and clearing the stored dark-mode preference.
 */
package com.welnemex.android.common.ui.darkmode

import io.reactivex.Observable

interface DarkModeSettingManager {
    fun observeDarkMode(): Observable<Boolean>
    fun isDarkModeEnabled(): Boolean
    fun setDarkMode(enabled: Boolean)
    fun clear()
}
