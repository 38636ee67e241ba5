/*
 * Stores the in-app dark-mode choice in shared preferences scoped to one local user id. Reading,
 * observing and writing all go through a single Boolean entry, so the three methods share one
 * stored value.
 */
package com.welnemex.android.common.ui.darkmode

import android.content.Context
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import io.reactivex.Observable
import java.util.UUID

class DarkModeSettingSharedPreferencesManager(context: Context, localUserId: UUID) :
        UserScopedSharedPreferencesManager(context, localUserId), DarkModeSettingManager {

    companion object {
        private const val DARK_MODE_KEY = "darkModeConfiguration.darkMode"
    }

    /**
     * Created once at construction under a fixed key; an unset preference reads as false, meaning
     * dark mode off.
     */
    private val darkModeEntry: SharedPreferenceEntry<Boolean> = createEntry(DARK_MODE_KEY, false)

    override fun observeDarkMode(): Observable<Boolean> = darkModeEntry.observe()

    override fun isDarkModeEnabled(): Boolean = darkModeEntry.get()

    override fun setDarkMode(enabled: Boolean) {
        darkModeEntry.set(enabled)
    }
}
